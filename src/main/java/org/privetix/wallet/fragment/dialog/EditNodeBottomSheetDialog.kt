/*
 * Edits or deletes one node in a bottom sheet, using the shared NodeForm prefilled from that node.
 * Delete passes the original node. Done passes both the original and the newly read node, and only
 * when the form reads successfully. Dismissing is left to the listener.
 */
package org.privetix.wallet.fragment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.privetix.wallet.data.Node
import org.privetix.wallet.databinding.BottomSheetDialogEditNodeBinding

class EditNodeBottomSheetDialog(
    private val listener: EditNodeListener,
    private val node: Node
) : BottomSheetDialogFragment() {
    interface EditNodeListener {
        fun onDeleteNode(self: EditNodeBottomSheetDialog, node: Node)
        fun onEditNode(self: EditNodeBottomSheetDialog, oldNode: Node, newNode: Node)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BottomSheetDialogEditNodeBinding.inflate(inflater, container, false)
        val form = NodeForm(
            binding.nodeNameEdittext, binding.addressEdittext, binding.usernameEdittext,
            binding.passwordEdittext, binding.trustedNodeCheckbox
        )
        // Filled before the listeners are wired; done reads the fields as they are at the time it
        // is pressed.
        form.fill(node)
        form.wirePaste(binding.pasteAddressImagebutton, binding.pasteUsernameImagebutton, binding.pastePasswordImagebutton)
        binding.deleteNodeButton.setOnClickListener { listener.onDeleteNode(this, node) }
        binding.doneEditingButton.setOnClickListener { form.read()?.let { listener.onEditNode(this, node, it) } }
        return binding.root
    }
}
