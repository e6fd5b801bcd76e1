/*
 * Binds the recycler_view_item_node layout: one ImageView and four TextViews under a
 * ConstraintLayout root. inflate creates the tree and passes its root to bind. bind checks that
 * each of the five children exists before building an instance whose fields are all non-null. A
 * missing child stops binding with an exception naming that child's resource.
 */
package org.privetix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.privetix.wallet.R;

public final class RecyclerViewItemNodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView anonymityNetworkImageview;

  @NonNull
  public final TextView authenticatedTextview;

  @NonNull
  public final TextView nodeNameTextview;

  @NonNull
  public final TextView nodeUriTextview;

  @NonNull
  public final TextView trustedNodeTextview;

  /**
   * Reached only from bind once all five lookups have succeeded.
   */
  private RecyclerViewItemNodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView anonymityNetworkImageview, @NonNull TextView authenticatedTextview,
      @NonNull TextView nodeNameTextview, @NonNull TextView nodeUriTextview,
      @NonNull TextView trustedNodeTextview) {
    this.rootView = rootView;
    this.anonymityNetworkImageview = anonymityNetworkImageview;
    this.authenticatedTextview = authenticatedTextview;
    this.nodeNameTextview = nodeNameTextview;
    this.nodeUriTextview = nodeUriTextview;
    this.trustedNodeTextview = trustedNodeTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and attachToParent false, so the returned root
   * stays detached.
   */
  @NonNull
  public static RecyclerViewItemNodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItemNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the item view itself, which is what bind
    // must receive.
    View root = inflater.inflate(R.layout.recycler_view_item_node, parent, false);
    // parent is dereferenced here without a null check, so attaching requires a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItemNodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search so the error path knows which ID failed. If
    // node_uri_textview is missing, four lookups run, id ends as R.id.node_uri_textview, and
    // trusted_node_textview is never searched.
    missingId: {
      id = R.id.anonymity_network_imageview;
      // Returns null when no view below rootView has this ID, and assigning to ImageView fails
      // with ClassCastException if the view found is of another type.
      ImageView anonymityNetworkImageview = ViewBindings.findChildViewById(rootView, id);
      if (anonymityNetworkImageview == null) {
        break missingId;
      }

      id = R.id.authenticated_textview;
      TextView authenticatedTextview = ViewBindings.findChildViewById(rootView, id);
      if (authenticatedTextview == null) {
        break missingId;
      }

      id = R.id.node_name_textview;
      TextView nodeNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (nodeNameTextview == null) {
        break missingId;
      }

      id = R.id.node_uri_textview;
      TextView nodeUriTextview = ViewBindings.findChildViewById(rootView, id);
      if (nodeUriTextview == null) {
        break missingId;
      }

      id = R.id.trusted_node_textview;
      TextView trustedNodeTextview = ViewBindings.findChildViewById(rootView, id);
      if (trustedNodeTextview == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new RecyclerViewItemNodeBinding((ConstraintLayout) rootView, anonymityNetworkImageview,
          authenticatedTextview, nodeNameTextview, nodeUriTextview, trustedNodeTextview);
    }
    // The error names the missing view by its full resource name, e.g.
    // "org.privetix.wallet:id/node_uri_textview".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
