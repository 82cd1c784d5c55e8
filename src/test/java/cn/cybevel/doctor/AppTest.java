/*
 * Checks under Robolectric that App.getmInstance returns the very Application object the test
 * runtime created.
 */
package cn.cybevel.doctor;

import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void appStartsAsTheApplication() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, App.getmInstance());
    }
}
