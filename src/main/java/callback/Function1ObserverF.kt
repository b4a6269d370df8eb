/*
 * Lambda-backed LiveData Observer that forwards every onChanged value to block.
 */
package callback

import androidx.lifecycle.Observer

class Function1ObserverF<T>(val block: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        block(value)
    }
}
