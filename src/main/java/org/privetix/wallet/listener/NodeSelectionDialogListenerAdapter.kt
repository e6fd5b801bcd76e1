/*
 * Manages the node list behind the node selection dialog: it handles adding, editing and deleting
 * nodes, and leaves subclasses only the choice of whether a tapped node may be selected. The edit
 * and add callbacks open child bottom sheets. Their listeners build a new list, save it with
 * PreferenceUtils.setNodes, and only if the save succeeds replace the held list, refresh the
 * selection dialog and dismiss the child sheet. The nodes field is the state these handlers share,
 * so each operation starts from the last successfully saved list.
 */
package org.privetix.wallet.listener

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import org.privetix.wallet.data.Node
import org.privetix.wallet.fragment.dialog.AddNodeBottomSheetDialog
import org.privetix.wallet.fragment.dialog.AddNodeBottomSheetDialog.AddNodeListener
import org.privetix.wallet.fragment.dialog.EditNodeBottomSheetDialog
import org.privetix.wallet.fragment.dialog.EditNodeBottomSheetDialog.EditNodeListener
import org.privetix.wallet.fragment.dialog.NodeSelectionBottomSheetDialog
import org.privetix.wallet.util.PreferenceUtils
import timber.log.Timber

/**
 * The nodes field starts as the constructor list and is reassigned only in success branches, so a
 * failed save leaves it and the dialog unchanged.
 */
abstract class NodeSelectionDialogListenerAdapter(
    private val activity: FragmentActivity,
    private var nodes: List<Node>
) : NodeSelectionBottomSheetDialog.NodeSelectionDialogListener {

    /**
     * Declared final so subclasses cannot bypass the trySelectNode gate.
     */
    final override fun onSelectNode(
        self: NodeSelectionBottomSheetDialog,
        node: Node
    ) {
        // When trySelectNode returns false, setSelectedNode is skipped, so the dialog keeps its
        // previous selection and stays open.
        if (trySelectNode(self, node)) {
            self.setSelectedNode(node)
        }
    }

    /**
     * Runs after user attempts to select a node.
     *
     * Allows to suppress node selection.
     *
     * If the return value is false the node will be remain unselected
     * and the dialog will remain opened.
     *
     * This can be used to intercept user selecting the same node if necessary
     * and warn user they need to switch wallet or something.
     *
     * @return Shall selection take place?
     */
    abstract fun trySelectNode(
        self: NodeSelectionBottomSheetDialog, node: Node
    ) : Boolean

    final override fun onEditNode(
        self: NodeSelectionBottomSheetDialog,
        node: Node
    ) {
        // The outer dialog gets its own name because the inner listener methods declare their own
        // parameter called self, which shadows this one.
        val nodeSelectionDialog = self
        val listener = object : EditNodeListener {
            override fun onDeleteNode(
                self: EditNodeBottomSheetDialog,
                node: Node
            ) {
                // remove drops only the first element equal to node. If no element matches, the
                // unchanged list is still saved.
                val newNodes = nodes.toMutableList()
                newNodes.remove(node)
                // If saving fails, the edit sheet is not dismissed and nodes is not touched, so
                // the user can retry against the same list.
                PreferenceUtils.setNodes(activity, newNodes).fold(
                    onSuccess = {
                        nodes = newNodes
                        nodeSelectionDialog.setNodes(newNodes)
                        Toast.makeText(
                            activity,
                            "Node delete",
                            Toast.LENGTH_SHORT
                        ).show()
                        self.dismiss()
                    },
                    onFailure = { error ->
                        Timber.e(
                            error, "Failed to delete node"
                        )
                        Toast.makeText(
                            activity,
                            "Failed to delete node",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                )
            }

            override fun onEditNode(
                self: EditNodeBottomSheetDialog,
                oldNode: Node,
                newNode: Node
            ) {
                // Every element equal to oldNode is replaced, not just the first. Unlike adding,
                // the edited name is not checked against other nodes, so an edit can create a
                // duplicate name.
                val newNodes = nodes.map {
                    if (it == oldNode) {
                        newNode
                    } else {
                        it
                    }
                }
                PreferenceUtils.setNodes(activity, newNodes).fold(
                    onSuccess = {
                        nodes = newNodes
                        nodeSelectionDialog.setNodes(newNodes)
                        Toast.makeText(
                            activity,
                            "Node saved",
                            Toast.LENGTH_SHORT
                        ).show()
                        self.dismiss()
                    },
                    onFailure = { error ->
                        Timber.e(
                            error, "Failed to save node"
                        )
                        Toast.makeText(
                            activity,
                            "Failed to save node",
                            Toast.LENGTH_SHORT
                        ).show()

                    }
                )

            }
        }
        // The edit sheet is shown over the selection dialog through the activity's fragment
        // manager. The selection dialog stays open underneath and is refreshed by the listener.
        val editNodeDialog = EditNodeBottomSheetDialog(listener, node)
        editNodeDialog.show(
            activity.supportFragmentManager,
            "edit_node_dialog"
        )
    }

    final override fun onAddNode(
        self: NodeSelectionBottomSheetDialog
    ) {
        val nodeSelectionDialog = self
        val addNodeDialog = AddNodeBottomSheetDialog(object : AddNodeListener {
            override fun onAddNode(
                self: AddNodeBottomSheetDialog,
                node: Node
            ) {
                // Only names are compared. For example, adding a node named "main" when one named
                // "main" already exists is rejected even if its other fields differ, nothing is
                // saved, and the add sheet stays open.
                if (nodes.any { it.name == node.name }) {
                    Timber.i(
                        "Failed to add nodes due to " +
                            "node with the same name already existing"
                    )
                    Toast.makeText(
                        activity,
                        "Node with this name already exists",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // The new node is appended at the end, so existing order is preserved.
                    val newNodes = nodes.toMutableList()
                    newNodes.add(node)
                    // Unlike the edit and delete paths, the failure toast here includes the error
                    // message from the failed save.
                    PreferenceUtils.setNodes(activity, newNodes).fold(
                        onSuccess = {
                            nodes = newNodes
                            nodeSelectionDialog.setNodes(newNodes)
                            Timber.i("New node ${node.name} added successfully")
                            Toast.makeText(
                                activity,
                                "Node added",
                                Toast.LENGTH_SHORT
                            ).show()
                            self.dismiss()
                        },
                        onFailure = { error ->
                            Timber.e(
                                error, "Failed to add new node")
                            Toast.makeText(
                                activity,
                                "Failed to add node: ${error.message}",
                                Toast.LENGTH_SHORT
                            ).show()

                        }
                    )
                }
            }
        })
        addNodeDialog.show(
            activity.supportFragmentManager, "add_node_dialog")
    }
}
