/*
 * View binding over R.layout.shimmer_layout, whose root must be a ShimmerFrameLayout from the
 * Facebook Shimmer library. Both inflate overloads inflate the layout and end in bind, which casts
 * the root and wraps it.
 */
package elrino.aperosg.monetization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import elrino.aperosg.monetization.R;

/**
 * No child views are bound from R.layout.shimmer_layout, so this binding holds only its
 * ShimmerFrameLayout root, into which the caller adds the ad layout.
 */
public final class ShimmerLayoutBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private ShimmerLayoutBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching and added by hand, so bind gets the layout root
    // rather than the parent. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.shimmer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerLayoutBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException naming rootView, even for Java callers that
    // ignore @NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ShimmerLayoutBinding((ShimmerFrameLayout) rootView);
  }
}
