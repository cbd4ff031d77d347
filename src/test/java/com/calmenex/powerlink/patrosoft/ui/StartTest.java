/*
 * Signs in E102 from the launcher, then selects each drawer entry by identifier and checks the
 * fragment shown and the toolbar title.
 */
package com.calmenex.powerlink.patrosoft.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calmenex.powerlink.patrosoft.ui.activities.MainActivity;
import com.calmenex.powerlink.patrosoft.ui.fragments.ChangePasswordFragment;
import com.calmenex.powerlink.patrosoft.ui.fragments.HelpFragment;
import com.calmenex.powerlink.patrosoft.ui.fragments.NotificationFragment;
import com.calmenex.powerlink.patrosoft.ui.fragments.OfficeSetupFragment;
import com.calmenex.powerlink.patrosoft.ui.fragments.ScheduleMapFragment;
import com.calmenex.powerlink.patrosoft.ui.fragments.TowerListTabFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Every drawer entry opens its screen for an account signed in from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends ScreenTestBase {

    @Test
    public void everyDrawerEntryOpensItsScreen() throws Exception {
        MainActivity main = startSignedIn("E102", "pass102");
        assertTrue(shown(main) instanceof TowerListTabFragment);
        // Each row holds an identifier, the fragment class it must show and the toolbar title. The
        // last row, 0, checks that the tower list can be reopened after the others.
        Object[][] entries = {
                {1L, ScheduleMapFragment.class, "Map"},
                {2L, NotificationFragment.class, "Notification"},
                {4L, OfficeSetupFragment.class, "Office Setup"},
                {5L, ChangePasswordFragment.class, "Change Password"},
                {9L, HelpFragment.class, "Help"},
                {0L, TowerListTabFragment.class, "Tower List"}};
        for (Object[] entry : entries) {
            // Passing true fires the drawer's listener as a tap would; idling then lets the
            // fragment change complete.
            main.getResultDrawer().setSelection((Long) entry[0], true);
            idle();
            assertEquals(entry[1], shown(main).getClass());
            assertEquals(entry[2], main.getSupportActionBar().getTitle());
        }
    }
}
