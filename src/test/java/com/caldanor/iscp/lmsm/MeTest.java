/*
 * Exercises the Me tab of a signed-in shell and the screens reached from it. One test flips two
 * personal switches and reads back where each is stored. The log report and the network diagnosis
 * are followed through to the mail the stub server receives: its sender, recipient, body text and
 * zip attachment. The diagnosis test also checks the file its upload test left on the server.
 * openMe and report are the shared steps. The last test blanks the receive address to show that
 * both reports fail and that no mail is sent at all.
 */
package com.caldanor.iscp.lmsm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.caldanor.iscp.lmsm.databinding.AppActivityPersonaliseSetBinding;
import com.caldanor.iscp.lmsm.logreport.ui.LogReportActivity;
import com.caldanor.iscp.lmsm.netdiagno.ui.NetDiagnoAvtivity;
import com.caldanor.iscp.lmsm.netdiagno.ui.NetDiagnoDetailActivity;
import com.caldanor.iscp.lmsm.personaliseset.ui.PersonaliseSetAvtivity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import app.config.AppConstants;
import app.config.AppStorage;
import app.ui.dialog.MultiTextDialog;
import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;
import lmsm.server.StubServer;

/** The "Me" tab, its personal switches, the log report and the network diagnosis. */
@RunWith(RobolectricTestRunner.class)
public class MeTest {
    @Test
    public void theMeTabShowsTheUserAndSavesThePersonalSwitches() {
        // Every Me test starts from a fresh sign-in and a shell on this tab.
        Activity shell = openMe();
        // The row is the sixth of seven, below the fold of the default screen: the user scrolls to it.
        ((RecyclerView) shell.findViewById(R.id.rcy_setting)).scrollToPosition(5);
        // Scrolling lays the row out on a later pass, so the test waits until a view with that
        // text exists before tapping it.
        assertTrue(Screens.await(() -> Screens.withText(shell.getWindow().getDecorView(), "个性化设置") != null));
        Screens.tapText(shell, "个性化设置");
        Intent next = Screens.next(shell);
        assertEquals(PersonaliseSetAvtivity.class.getName(), next.getComponent().getClassName());
        PersonaliseSetAvtivity screen = (PersonaliseSetAvtivity) Screens.open(next);
        AppActivityPersonaliseSetBinding binding = screen.binding;
        // Both switches start off, so one click turns each on.
        binding.switchAutoJumpCustlistToggle.performClick();
        binding.switchItemUseInnerMap.performClick();
        // This switch is stored in the "data" preferences file, and is read here straight from it
        // rather than through AppStorage.
        assertTrue(screen.getSharedPreferences("data", Context.MODE_PRIVATE).getBoolean("autoJumpCustlist", false));
        // The map switch reads "use another map app": on means the inner map is off.
        assertFalse(AppStorage.getBoolean("useInnerMap", true));
    }

    @Test
    public void aLogReportMailsTheTickedLogZippedToTheReceiveAddress() throws Exception {
        Activity shell = openMe();
        Screens.tapText(shell, "日志上报");
        LogReportActivity screen = (LogReportActivity) Screens.open(Screens.next(shell));
        // report ticks the first log and confirms; the returned toast text is the screen's
        // verdict.
        assertEquals("日志上报成功！", report(screen, "签收后列表不刷新"));

        // The first message in the stub server's mailbox is taken as this report's mail.
        MimeMessage mail = StubServer.get().mail.getReceivedMessages()[0];
        assertEquals("lmsm-report@127.0.0.1", mail.getFrom()[0].toString());
        assertEquals("lmsm-support@127.0.0.1", mail.getAllRecipients()[0].toString());
        // Part 0 carries the text with the description; part 1 is the attachment.
        MimeMultipart parts = (MimeMultipart) mail.getContent();
        assertTrue(String.valueOf(parts.getBodyPart(0).getContent()).contains("问题描述：签收后列表不刷新"));
        assertTrue(parts.getBodyPart(1).getFileName().endsWith(".zip"));
        boolean zipped = false;
        try (ZipInputStream zip = new ZipInputStream(parts.getBodyPart(1).getInputStream())) {
            for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
                // zipped turns true if any entry is named like the first log, the one report
                // ticked, so the order of entries in the zip does not matter.
                zipped |= entry.getName().equals(screen.logList.get(0).getLogName());
            }
        }
        assertTrue(zipped);
    }

    @Test
    public void theDiagnosisLogsInUploadsAndMailsItsReport() throws Exception {
        Activity shell = openMe();
        Screens.tapText(shell, "网络诊断");
        NetDiagnoAvtivity diagnosis = (NetDiagnoAvtivity) Screens.open(Screens.next(shell));
        Screens.tap(diagnosis.binding.btnDiagnose);
        // The detail link becomes visible only once the diagnosis has finished, and that is what
        // the test waits for.
        assertTrue(Screens.await(() -> diagnosis.binding.tvDetail.getVisibility() == View.VISIBLE));
        Screens.tap(diagnosis.binding.tvDetail);
        NetDiagnoDetailActivity detail = (NetDiagnoDetailActivity) Screens.open(Screens.next(diagnosis));
        // The full diagnosis text is the failure message, so a failed run shows which check went
        // wrong.
        assertTrue(detail.diagnosisInfo, detail.diagnosisInfo.contains("[login_test]:true"));
        assertTrue(detail.diagnosisInfo, detail.diagnosisInfo.contains("[file_upload_test]:true"));
        // Exactly one stored file with this description proves the upload test wrote to the server
        // once.
        assertEquals(1, StubServer.get().rows("distFiles", "file_desc", "网络测试").size());

        assertEquals("诊断上报成功！", AdjustTest.toastAfter(() -> Screens.tap(detail.binding.btnSend)));
        MimeMessage mail = StubServer.get().mail.getReceivedMessages()[0];
        MimeMultipart parts = (MimeMultipart) mail.getContent();
        // Mail bodies carry CRLF line ends; turning them into LF lets the screen's text be found
        // inside the body.
        assertTrue(String.valueOf(parts.getBodyPart(0).getContent()).replace("\r\n", "\n").contains(detail.diagnosisInfo));
    }

    @Test
    public void withoutAReceiveAddressBothReportsFail() throws Exception {
        // A sign-in with no screen is enough here, since both report screens are opened directly.
        Backend.signIn(Backend.USER, Backend.PASSWORD);
        // With a blank receive address, neither report can be sent.
        AppStorage.saveTermParam("receiveEmail", "");
        Context app = RuntimeEnvironment.getApplication();
        LogReportActivity logs = (LogReportActivity) Screens.open(new Intent(app, LogReportActivity.class));
        assertEquals("日志上报失败，传输日志文件失败！", report(logs, "无法上报"));
        // The "detail" extra supplies the text the detail screen would have received from the
        // diagnosis screen.
        NetDiagnoDetailActivity detail = (NetDiagnoDetailActivity) Screens.open(
                new Intent(app, NetDiagnoDetailActivity.class).putExtra("detail", "[login_test]:true"));
        assertEquals("诊断上报失败，传输失败！", AdjustTest.toastAfter(() -> Screens.tap(detail.binding.btnSend)));
        // Both attempts failed before sending, so the mailbox stays empty.
        assertEquals(0, StubServer.get().mail.getReceivedMessages().length);
    }

    /** Signs in and opens the "Me" tab; returns the shell. */
    private static Activity openMe() {
        // Backend.signIn returns the intent for the shell, which is then opened.
        Activity shell = Screens.open(Backend.signIn(Backend.USER, Backend.PASSWORD));
        Screens.tap(shell.findViewById(R.id.app_navigation_my));
        // The user's name appears only once the tab has loaded the profile, so this wait makes
        // sure the tab is ready.
        assertTrue(Screens.await(() -> Screens.withText(shell.getWindow().getDecorView(), "张伟") != null));
        return shell;
    }

    /** Ticks the first log, presses 上报, types the description and confirms; returns the toast. */
    private static String report(LogReportActivity screen, String description) {
        // The logs are listed asynchronously; waiting for one row keeps getChildAt(0) from
        // returning null.
        assertTrue(Screens.await(() -> screen.binding.rcyLogSetting.getChildCount() > 0));
        Screens.tap(screen.binding.rcyLogSetting.getChildAt(0).findViewById(R.id.container));
        // The app's folder, where the zip is written, is made by the splash, which these runs start behind.
        new File(AppConstants.storageDir).mkdirs();
        Screens.tap(screen.binding.btnLogReport);
        // Pressing the report button opens a MultiTextDialog that asks for the description.
        MultiTextDialog dialog = (MultiTextDialog) Screens.dialog();
        dialog.getEditText().setText(description);
        // The toast comes only after the zip and the mail are done, so toastAfter returns the
        // final verdict.
        return AdjustTest.toastAfter(() -> Screens.tap(dialog.getConfirmButton()));
    }
}
