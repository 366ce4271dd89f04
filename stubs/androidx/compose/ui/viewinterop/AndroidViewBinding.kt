// Stand-in for Compose's AndroidViewBinding (androidx.compose.ui:ui-viewbinding): inflates the
// binding with the caller's factory and hands on to AndroidView.
package androidx.compose.ui.viewinterop

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.viewbinding.ViewBinding
import java.util.WeakHashMap

// The binding of each root view that AndroidView holds (composition runs on the main thread).
private val bindings = WeakHashMap<View, ViewBinding>()

@Suppress("UNCHECKED_CAST")
private fun <T : ViewBinding> View.binding(): T = bindings[this] as T

@Composable
fun <T : ViewBinding> AndroidViewBinding(
    factory: (inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> T,
    modifier: Modifier = Modifier,
    update: T.() -> Unit = {},
) = AndroidViewBinding(factory, modifier, onReset = null, update = update)

@Composable
fun <T : ViewBinding> AndroidViewBinding(
    factory: (inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> T,
    modifier: Modifier = Modifier,
    onReset: (T.() -> Unit)? = null,
    onRelease: (T) -> Unit = {},
    update: T.() -> Unit = {},
) {
    AndroidView(
        factory = { context ->
            val binding = factory(LayoutInflater.from(context), FrameLayout(context), false)
            bindings[binding.root] = binding
            binding.root
        },
        modifier = modifier,
        onReset = onReset?.let { reset -> { view -> view.binding<T>().reset() } },
        onRelease = { view -> onRelease(view.binding()) },
        update = { view -> view.binding<T>().update() },
    )
}
