package androidx.viewbinding;

import android.view.View;

/** Stand-in for the view-binding library's interface: a binding gives its root view. */
public interface ViewBinding {
	View getRoot();
}
