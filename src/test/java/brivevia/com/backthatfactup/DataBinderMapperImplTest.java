/*
 * Checks the app's generated binding mapper. A known layout id is bound only when the root view
 * carries that layout's own tag. An unknown layout id gives null, and an unknown or null tag maps
 * to layout id 0.
 */
package brivevia.com.backthatfactup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {
    private final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    /**
     * Builds a bare view whose tag stands where an inflated binding root carries its layout tag.
     */
    private View viewTagged(Object tag) {
        View view = new View(RuntimeEnvironment.getApplication());
        view.setTag(tag);
        return view;
    }

    @Test
    public void knownLayoutNeedsItsOwnRootTag() {
        try {
            // The webview layout's tag paired with the main layout's id is refused with
            // IllegalArgumentException.
            mapper.getDataBinder(null, viewTagged("layout/activity_webview_0"), R.layout.activity_main);
            fail("a wrong tag must be refused");
        } catch (IllegalArgumentException expected) {
        }
        try {
            // A root with no tag is refused, and the exception carries the message asserted below.
            mapper.getDataBinder(null, viewTagged(null), R.layout.activity_fact_view);
            fail("a missing tag must be refused");
        } catch (RuntimeException expected) {
            assertEquals("view must have a tag", expected.getMessage());
        }
    }

    @Test
    public void unknownLayoutOrTagIsNotMapped() {
        // Layout id 0 is not known, so even a valid tag gives no binding.
        assertNull(mapper.getDataBinder(null, viewTagged("layout/activity_main_0"), 0));
        assertEquals(R.layout.activity_webview, mapper.getLayoutId("layout/activity_webview_0"));
        // Both an unknown tag and a null tag map to 0.
        assertEquals(0, mapper.getLayoutId("layout/other_0"));
        assertEquals(0, mapper.getLayoutId(null));
    }
}
