/*
 * Binds the bottom_sheet_dialog_node_selection layout, whose root is a NestedScrollView holding an
 * add-node button, a RecyclerView and a TextView. Both inflate overloads build the tree and then
 * defer to bind, which finds all three children once and stores them in final public fields.
 * getRoot returns the root.
 */
package org.privetix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.privetix.wallet.R;

public final class BottomSheetDialogNodeSelectionBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button addNodeButton;

  @NonNull
  public final RecyclerView nodeSelectionRecyclerview;

  @NonNull
  public final TextView nodesTextview;

  private BottomSheetDialogNodeSelectionBinding(@NonNull NestedScrollView rootView,
      @NonNull Button addNodeButton, @NonNull RecyclerView nodeSelectionRecyclerview,
      @NonNull TextView nodesTextview) {
    this.rootView = rootView;
    this.addNodeButton = addNodeButton;
    this.nodeSelectionRecyclerview = nodeSelectionRecyclerview;
    this.nodesTextview = nodesTextview;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogNodeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogNodeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded. Passing false keeps inflate returning the layout root
    // rather than the parent, and attaching happens below only when asked for, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_node_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogNodeSelectionBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // Lookups run in field order, so when several views are missing the error names the first one
    // that was absent among add_node_button, node_selection_recyclerview and nodes_textview.
    missingId: {
      id = R.id.add_node_button;
      Button addNodeButton = ViewBindings.findChildViewById(rootView, id);
      if (addNodeButton == null) {
        break missingId;
      }

      id = R.id.node_selection_recyclerview;
      RecyclerView nodeSelectionRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (nodeSelectionRecyclerview == null) {
        break missingId;
      }

      id = R.id.nodes_textview;
      TextView nodesTextview = ViewBindings.findChildViewById(rootView, id);
      if (nodesTextview == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView; any other root type throws
      // ClassCastException here.
      return new BottomSheetDialogNodeSelectionBinding((NestedScrollView) rootView, addNodeButton,
          nodeSelectionRecyclerview, nodesTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
