/*
 * Tests the re-check questionnaire screen and its API against the StubServer. One test answers and
 * submits through the UI, then reads the stored check back from the server table. Two tests check
 * the dialog shown when the screen opens, and one calls ObdeRenApi directly to see what it refuses
 * and how a refill is stored. signIn gives every test a signed-in session and an empty toast
 * record. Views are reached through Screens, and each UI step is followed by Screens.await or
 * Screens.tap so the main looper runs.
 */
package com.caldanor.iscp.lmsm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.caldanor.iscp.lmsm.opt.allalia.obderen.bean.ObdeRenResult;
import com.caldanor.iscp.lmsm.opt.allalia.obderen.ui.ObdeRenActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.obderen.ObdeRenApi;
import app.ui.dialog.ConfirmDialog;
import lmsm.server.StubServer;

/** The re-check questionnaire of a customer, opened from the customer detail screen. */
@RunWith(RobolectricTestRunner.class)
public class ObdeRenTest {
    /**
     * Set in signIn before every test, so the assertions read the tables the screen wrote to.
     */
    private StubServer server;

    @Before
    public void signIn() throws Exception {
        // Signing in first lets the screen and ObdeRenApi call the server as a known user.
        Backend.signIn(Backend.USER, Backend.PASSWORD);
        server = StubServer.get();
        // Clearing the toast record keeps a toast from an earlier test from satisfying an await on
        // the latest toast.
        ShadowToast.reset();
    }

    /**
     * The screen takes the customer from the cust_id extra. Screens.open runs it through setup, so
     * it is resumed on return, though its questions may still be loading.
     */
    private static ObdeRenActivity open(String custId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ObdeRenActivity.class);
        intent.putExtra("cust_id", custId);
        return (ObdeRenActivity) Screens.open(intent);
    }

    /**
     * Gives null when no dialog is showing, otherwise the dialog's visible texts joined by
     * List.toString, so callers match with contains and not equals.
     */
    private static String dialogText() {
        return Screens.dialog() == null ? null : Screens.texts(Screens.dialog().getWindow().getDecorView()).toString();
    }

    /** The answer line showing the text: its button and, when it has one, its text field. */
    private static ViewGroup line(Activity screen, String text) {
        // Relies on each answer line's layout: the button holding the text and its text field
        // share one parent, at child 0 and 1. A text that is not shown makes withText give null
        // and getParent throw.
        View button = Screens.withText(screen.getWindow().getDecorView(), text);
        return (ViewGroup) button.getParent();
    }

    /**
     * The option argument is the question id and line is the chosen option id, as in
     * answer("OP01", "OP01-2").
     */
    private static ObdeRenResult answer(String option, String line) {
        ObdeRenResult result = new ObdeRenResult();
        result.setOptionId(option);
        result.setOptionValue(line);
        return result;
    }

    @Test
    public void theAnswersArePickedTypedAndSubmitted() {
        // This customer has no earlier answers, so no refill prompt appears; the await waits until
        // a question text is rendered.
        ObdeRenActivity screen = open("220102100217");
        assertTrue(Screens.await(() -> Screens.withText(screen.getWindow().getDecorView(), "店内陈列情况") != null));
        // One option is checked by default before anything is touched.
        assertTrue(((CompoundButton) Screens.withText(screen.getWindow().getDecorView(), "正常营业")).isChecked());
        // Not answered before: no prompt.
        assertEquals(null, dialogText());

        // Picking the other option of the same question unchecks the default. Its line carries a
        // text field, whose value is stored as optionExtValue.
        ViewGroup closed = line(screen, "暂停营业");
        Screens.tap(closed.getChildAt(0));
        ((EditText) closed.getChildAt(1)).setText("店面装修");
        assertFalse(((CompoundButton) Screens.withText(screen.getWindow().getDecorView(), "正常营业")).isChecked());
        // A line without a text field, so only its button is tapped.
        Screens.tap(line(screen, "有禁烟标识").getChildAt(0));
        ViewGroup other = line(screen, "其他");
        Screens.tap(other.getChildAt(0));
        ((EditText) other.getChildAt(1)).setText("门头破损");

        // Submit asks for confirmation first; only after confirm does the success toast show and
        // the screen finish.
        Screens.tap(screen.binding.btnSubmit);
        assertTrue(dialogText().contains("确定提交吗？"));
        Screens.tap(((ConfirmDialog) Screens.dialog()).getConfirmButton());
        assertTrue(Screens.await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(screen.isFinishing());

        // Three lines were answered, so three results are stored: index 0 holds the first line's
        // option and typed text, index 1 the option picked on the second question, and index 2 the
        // text typed on the last line.
        List<Map<String, Object>> results = (List<Map<String, Object>>) server.find("obderenChecks", "custId", "220102100217").get("results");
        assertEquals(3, results.size());
        assertEquals("OP01-2", results.get(0).get("optionValue"));
        assertEquals("店面装修", results.get(0).get("optionExtValue"));
        assertEquals("OP02-2", results.get(1).get("optionValue"));
        assertEquals("门头破损", results.get(2).get("optionExtValue"));
    }

    @Test
    public void anAnsweredCustomerIsAskedBeforeRefillingAndCancelLeaves() {
        // This customer already has a stored check, so the screen opens with the refill prompt;
        // cancelling it closes the screen without a submit.
        ObdeRenActivity screen = open("220102100342");
        assertTrue(Screens.await(() -> dialogText() != null && dialogText().contains("已经填写过了，确定重新填写吗？")));
        Screens.tap(((ConfirmDialog) Screens.dialog()).getCancelButton());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void withoutQuestionsTheScreenCanOnlyBeLeft() {
        // Emptying the options table leaves nothing to ask; confirming the dialog that appears
        // closes the screen.
        server.table("obderenOptions").clear();
        ObdeRenActivity screen = open("220102100217");
        assertTrue(Screens.await(() -> dialogText() != null && dialogText().contains("未维护检查项")));
        Screens.tap(((ConfirmDialog) Screens.dialog()).getConfirmButton());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theServerRefusesTwoAnswersToASingleChoiceAndUnknownLines() {
        // Calling the API without a screen shows the server's checks directly in the returned
        // messages and codes.
        ObdeRenApi api = new ObdeRenApi();
        // Two answers to one single-choice question are refused as a whole.
        assertEquals("门店是否正常营业只能选择一项", api.submit("220102100217", "DC01",
                Arrays.asList(answer("OP01", "OP01-1"), answer("OP01", "OP01-2"))).getMessage());
        // An option id from another question is refused, and the message names both ids.
        assertEquals("检查项OP02的选项OP01-1不存在", api.submit("220102100217", "DC01",
                Arrays.asList(answer("OP02", "OP01-1"))).getMessage());
        // Neither refused submit stored anything for this customer.
        assertEquals(null, server.find("obderenChecks", "custId", "220102100217"));
        // A refill replaces the earlier answers.
        assertEquals(1, api.submit("220102100342", "DC01", Arrays.asList(answer("OP01", "OP01-2"))).getCode());
        // This customer was seeded with a check, and the table still holds one record, so the
        // submit replaced the check and did not add a second.
        assertEquals(1, server.table("obderenChecks").size());
        // fetchCheck gives code 1 for a customer with a stored check and 0 for one without.
        assertEquals(1, api.fetchCheck("220102100342").getCode());
        assertEquals(0, api.fetchCheck("220102100217").getCode());
    }
}
