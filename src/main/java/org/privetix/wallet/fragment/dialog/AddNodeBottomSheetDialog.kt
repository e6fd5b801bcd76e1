/*
 * Collects a new node in a bottom sheet and gives it to the listener, with NodeForm doing the
 * field work shared with the edit dialog. NodeForm holds the views and wires the paste buttons. It
 * can also fill the fields from a Node, and read builds a Node or returns null after a toast. The
 * dialog never dismisses itself; the listener receives it as self so it can do so.
 */
package org.privetix.wallet.fragment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.privetix.wallet.data.Node
import org.privetix.wallet.databinding.BottomSheetDialogAddNodeBinding

class AddNodeBottomSheetDialog(private val listener: AddNodeListener) : BottomSheetDialogFragment() {
    interface AddNodeListener {
        fun onAddNode(self: AddNodeBottomSheetDialog, node: Node)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BottomSheetDialogAddNodeBinding.inflate(inflater, container, false)
        val form = NodeForm(
            binding.nodeNameEdittext, binding.addressEdittext, binding.usernameEdittext,
            binding.passwordEdittext, binding.trustedNodeCheckbox
        )
        form.wirePaste(binding.pasteAddressImagebutton, binding.pasteUsernameImagebutton, binding.pastePasswordImagebutton)
        // Nothing reaches the listener while the name or address is empty.
        binding.addNodeButton.setOnClickListener { form.read()?.let { listener.onAddNode(this, it) } }
        return binding.root
    }
}

/** The node fields the add and edit dialogs share. */
class NodeForm(
    private val name: EditText,
    private val address: EditText,
    private val username: EditText,
    private val password: EditText,
    private val trusted: CheckBox
) {
    fun wirePaste(pasteAddress: ImageButton, pasteUsername: ImageButton, pastePassword: ImageButton) {
        pasteAddress.setOnClickListener { address.pasteFromClipboard() }
        pasteUsername.setOnClickListener { username.pasteFromClipboard() }
        pastePassword.setOnClickListener { password.pasteFromClipboard() }
    }

    fun fill(node: Node) {
        name.setText(node.name)
        address.setText(node.address)
        // A node without a login clears both fields, since setText(null) shows empty text.
        username.setText(node.login?.username)
        password.setText(node.login?.password)
        trusted.isChecked = node.trusted
    }

    /** The node the fields describe, or null (told to the user) when name or address is empty. */
    fun read(): Node? {
        // Name and address are trimmed, so spaces alone count as empty.
        val nodeName = name.text.toString().trim()
        val nodeAddress = address.text.toString().trim()
        if (nodeName.isEmpty() || nodeAddress.isEmpty()) {
            Toast.makeText(name.context, "Enter a node name and address", Toast.LENGTH_SHORT).show()
            return null
        }
        // Username and password are kept untrimmed.
        val user = username.text.toString()
        // A login exists only with a username: a password given with an empty username is dropped,
        // and the node has no login.
        val login = if (user.isNotEmpty()) Node.Login(user, password.text.toString()) else null
        return Node(nodeName, nodeAddress, login, trusted.isChecked)
    }
}
