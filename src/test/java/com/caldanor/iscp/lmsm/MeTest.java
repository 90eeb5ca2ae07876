package com.caldanor.iscp.lmsm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.caldanor.iscp.lmsm.databinding.AppActivityPersonaliseSetBinding;
import com.caldanor.iscp.lmsm.personaliseset.ui.PersonaliseSetAvtivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.config.AppStorage;

/** J6: the "Me" tab and its personal switches. */
@RunWith(RobolectricTestRunner.class)
public class MeTest {
    @Test
    public void theMeTabShowsTheUserAndSavesThePersonalSwitches() {
        Activity shell = Screens.open(Backend.signIn(Backend.USER, Backend.PASSWORD));
        Screens.tap(shell.findViewById(R.id.app_navigation_my));
        assertTrue(Screens.await(() -> Screens.withText(shell.getWindow().getDecorView(), "张伟") != null));
        Screens.tapText(shell, "个性化设置");
        Intent next = Screens.next(shell);
        assertEquals(PersonaliseSetAvtivity.class.getName(), next.getComponent().getClassName());
        PersonaliseSetAvtivity screen = (PersonaliseSetAvtivity) Screens.open(next);
        AppActivityPersonaliseSetBinding binding = screen.binding;
        binding.switchAutoJumpCustlistToggle.performClick();
        binding.switchItemUseInnerMap.performClick();
        assertTrue(screen.getSharedPreferences("data", Context.MODE_PRIVATE).getBoolean("autoJumpCustlist", false));
        // The map switch reads "use another map app": on means the inner map is off.
        assertFalse(AppStorage.getBoolean("useInnerMap", true));
    }
}
