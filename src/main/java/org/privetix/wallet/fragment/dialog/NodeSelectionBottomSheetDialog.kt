/*
 * A bottom sheet that lists nodes through a NodeAdapter built at construction and forwards tap,
 * long press and add to the listener along with this dialog. Because the adapter is a property,
 * setNodes and setSelectedNode work before or after the view exists; each replaces the adapter's
 * data and redraws every row.
 */
package org.privetix.wallet.fragment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.privetix.wallet.adapter.NodeAdapter
import org.privetix.wallet.data.Node
import org.privetix.wallet.databinding.BottomSheetDialogNodeSelectionBinding

/** Lists the nodes with the selected one marked; a tap selects, a long press edits. */
class NodeSelectionBottomSheetDialog(
    nodes: List<Node>,
    selectedNode: Node?,
    private val listener: NodeSelectionDialogListener
) : BottomSheetDialogFragment() {
    interface NodeSelectionDialogListener {
        fun onSelectNode(self: NodeSelectionBottomSheetDialog, node: Node)
        fun onEditNode(self: NodeSelectionBottomSheetDialog, node: Node)
        fun onAddNode(self: NodeSelectionBottomSheetDialog)
    }

    /**
     * Created once with the given lists; later changes go through the two setters below.
     */
    private val adapter = NodeAdapter(
        nodes, selectedNode, { listener.onSelectNode(this, it) }, { listener.onEditNode(this, it) }
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BottomSheetDialogNodeSelectionBinding.inflate(inflater, container, false)
        binding.nodeSelectionRecyclerview.layoutManager = LinearLayoutManager(context)
        binding.nodeSelectionRecyclerview.adapter = adapter
        binding.addNodeButton.setOnClickListener { listener.onAddNode(this) }
        return binding.root
    }

    fun setSelectedNode(node: Node?) {
        adapter.selectedNode = node
        // Needed because assigning NodeAdapter's properties does not notify it.
        adapter.notifyDataSetChanged()
    }

    fun setNodes(nodes: List<Node>) {
        adapter.nodes = nodes
        adapter.notifyDataSetChanged()
    }
}
