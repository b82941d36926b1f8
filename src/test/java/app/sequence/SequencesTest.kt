/*
 * Exercises the sequence helpers: a wrapped list or iterator, a mapping wrapper, an exclusion
 * filter, a take-while iterator, the empty sequence and a depth-first walk of a view tree. fn
 * wraps a Kotlin lambda as an explicit Function1 object, the type the helpers take. The tree test
 * needs Robolectric to build real Android views.
 */
package app.sequence

import android.app.Application
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.iterator
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SequencesTest {
    private fun fn(f: (Any?) -> Any?) = object : Function1<Any?, Any?> { override fun invoke(p1: Any?) = f(p1) }

    @Test
    fun sequencesIterateAsExpected() {
        val numbers = WrappedSequence(1, listOf(1, 2, 3, 4, 5))
        val doubled = SequenceWrapper(numbers, fn { (it as Int) * 2 })
        // Each of 1..5 is doubled, giving 2, 4, 6, 8, 10.
        assertEquals(listOf(2, 4, 6, 8, 10), doubled.toList())
        // Mapped, then those the predicate accepts are left out.
        assertEquals(listOf(2, 6, 10), SequenceBox(doubled, fn { (it as Int) % 4 == 0 }).toList())
        // Take-while: stops at the first rejected element.
        val taken = FilteringIterator(SequenceWrapper(numbers, fn { (it as Int) < 3 })).asSequence().toList()
        // 1 and 2 pass the predicate; 3 fails, so the walk ends there and 4 and 5 are never read.
        assertEquals(listOf(1, 2), taken)
        // Kind 0 wraps one iterator: a second walk finds it spent.
        val once = WrappedSequence(0, listOf(7, 8).iterator())
        assertEquals(listOf(7, 8), once.toList())
        // A second iterator shares the spent source, so it yields nothing.
        assertFalse(once.iterator().hasNext())
        assertEquals(emptyList<Any>(), EmptySequence.INSTANCE.toList())
        // Limiting the empty sequence returns that same singleton.
        assertSame(EmptySequence.INSTANCE, EmptySequence.INSTANCE.limit(3))
    }

    @Test
    fun treeWalkVisitsParentsBeforeChildren() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val root = FrameLayout(context)
        val a = FrameLayout(context)
        val b = View(context)
        val c = View(context)
        val d = View(context)
        a.addView(b); a.addView(c); root.addView(a); root.addView(d)
        val walk = FlatteningIterator(root.iterator()).asSequence().toList()
        // Order a, b, c, d: a's children follow a and come before its sibling d, and the root
        // itself is not part of the walk.
        assertEquals(listOf(a, b, c, d), walk)
    }
}
