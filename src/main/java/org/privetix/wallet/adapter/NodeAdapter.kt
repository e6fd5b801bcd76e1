/*
 * Renders nodes with badges for trusted nodes, nodes with a login and anonymity-network hosts, and
 * marks the row whose name equals selectedNode's name. nodes and selectedNode are plain
 * properties, so whoever changes them must notify the adapter, as NodeSelectionBottomSheetDialog
 * does.
 */
package org.privetix.wallet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.privetix.wallet.data.Node
import org.privetix.wallet.databinding.RecyclerViewItemNodeBinding
import org.privetix.wallet.util.show

/** Node rows; the selected node (matched by name, as preferences keep it) is marked selected. */
class NodeAdapter(
    var nodes: List<Node>,
    var selectedNode: Node?,
    private val onSelect: (Node) -> Unit,
    private val onEdit: (Node) -> Unit
) : RecyclerView.Adapter<NodeAdapter.ViewHolder>() {
    class ViewHolder(val binding: RecyclerViewItemNodeBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(RecyclerViewItemNodeBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = nodes.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val node = nodes[position]
        with(holder.binding) {
            nodeNameTextview.text = node.name
            nodeUriTextview.text = node.address
            show(node.trusted, trustedNodeTextview)
            show(node.login != null, authenticatedTextview)
            show(ANONYMOUS_HOST.containsMatchIn(node.address), anonymityNetworkImageview)
            // Matching by name means a selected node whose address was edited still shows as
            // selected, while two nodes sharing a name would both be marked.
            root.isSelected = node.name == selectedNode?.name
            root.setOnClickListener { onSelect(node) }
            // true consumes the long press, so onSelect is not called as well.
            root.setOnLongClickListener { onEdit(node); true }
        }
    }

    private companion object {
        /**
         * Matches a host ending in .onion or .i2p followed by a colon, a slash or the end of the
         * text, in any case: ".ONION:18081" matches, but ".onion." followed by more host does not.
         */
        val ANONYMOUS_HOST = Regex("""\.(onion|i2p)(:|/|$)""", RegexOption.IGNORE_CASE)
    }
}
