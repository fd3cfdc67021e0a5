/*
 * Robolectric tests of the app's reference screens: the traffic sign grid, the number generator
 * and the list it opens, the useful-links pages for each registration service, and the driving
 * licence menu with its link page. Each test builds the activity, clicks its views, and checks the
 * resulting views, toasts, dialogs, clipboard or started intents.
 */
package com.garraria.easytofind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import data.SignResources;

@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {

    @Test
    public void signsShowAGridOfEverySignWithItsName() {
        TraficsignActivity signs = Robolectric.buildActivity(TraficsignActivity.class).setup().get();
        // The signs appear in two columns, one tile per entry of SignResources.iconIds.
        assertEquals(2, ((GridLayoutManager) signs.signRecycler.getLayoutManager()).getSpanCount());
        assertEquals(SignResources.iconIds.length, signs.signRecycler.getAdapter().getItemCount());
        View first = QuizScreensTest.row(signs.signRecycler, 0);
        assertEquals("Stop", ((TextView) first.findViewById(R.id.signname)).getText().toString());
        // getCreatedFromResId shows which drawable resource the tile's image came from, here
        // sign_stop for the first entry.
        assertEquals(R.drawable.sign_stop,
                shadowOf(((ImageView) first.findViewById(R.id.signimg)).getDrawable()).getCreatedFromResId());
        // The last position is the Hospital sign, so the grid runs to the end of the icon list.
        View last = QuizScreensTest.row(signs.signRecycler, SignResources.iconIds.length - 1);
        assertEquals("Hospital", ((TextView) last.findViewById(R.id.signname)).getText().toString());

        signs.backButton.performClick();
        assertTrue(signs.isFinishing());
    }

    @Test
    public void numberGeneratorRejectsEmptyAndOutOfRangeInput() {
        NumbergenActivity generator = Robolectric.buildActivity(NumbergenActivity.class).setup().get();
        // A start of 1000 with no end is rejected with a toast.
        generator.startedt.setText("1000");
        generator.numtxt.performClick();
        assertEquals("Enter Valid Number", ShadowToast.getTextOfLatestToast());
        // A start of 999 with end 2000, and then a start of 1000 with end 10000, are rejected as
        // well; with the first try that makes three toasts and no screen started.
        generator.startedt.setText("999");
        generator.endedt.setText("2000");
        generator.numtxt.performClick();
        generator.startedt.setText("1000");
        generator.endedt.setText("10000");
        generator.numtxt.performClick();
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals(null, shadowOf(generator).getNextStartedActivity());
    }

    @Test
    public void numberGeneratorPicksACountAndListsTheNumbersItComputes() {
        NumbergenActivity generator = Robolectric.buildActivity(NumbergenActivity.class).setup().get();
        // The count is picked from a dialog, where item 1 sets it to 2.
        generator.spinner.performClick();
        AlertDialog picker = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Select Repeat count", shadowOf(picker).getTitle().toString());
        shadowOf(picker).clickOnItem(1);
        assertEquals("2", generator.spintxt.getText().toString());

        generator.startedt.setText("1000");
        generator.endedt.setText("1010");
        // The range 1000 to 1010 is accepted and the list screen opens, carrying the picked count
        // as rcount.
        generator.numtxt.performClick();
        Intent opened = shadowOf(generator).getNextStartedActivity();
        assertEquals(Numberactivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(2, opened.getIntExtra("rcount", -1));

        Numberactivity numbers = Robolectric.buildActivity(Numberactivity.class, opened).setup().get();
        // The list holds four numbers from the start, stepping by the count: 1000 + 2 × i for i =
        // 0 to 3.
        assertEquals(Arrays.asList("1000", "1002", "1004", "1006"), numbers.strList);
        assertEquals(4, ((GridLayoutManager) numbers.recycler.getLayoutManager()).getSpanCount());
        View third = QuizScreensTest.row(numbers.recycler, 2);
        assertEquals("1004", ((TextView) third.findViewById(R.id.numtxt)).getText().toString());
    }

    @Test
    public void numbersWithNoCountPickedStepByOne() {
        // A count of 0 steps by 1, so 1000 to 1005 lists 1000 to 1003, again four numbers.
        Intent intent = new Intent().putExtra("start", 1000).putExtra("end", 1005).putExtra("rcount", 0);
        Numberactivity numbers = Robolectric.buildActivity(Numberactivity.class, intent).setup().get();
        assertEquals(Arrays.asList("1000", "1001", "1002", "1003"), numbers.strList);
    }

    @Test
    public void usefulLinksShowEachServiceWithItsTextsAndLinks() {
        // Four tables are indexed by pos, 0 to 6: the about text, the documents text, the header
        // title, and how many of the four link views are visible. For example, pos 1,
        // Reassignment, shows all four links.
        int[] about = {R.string.noc_text1, R.string.resassign_text1, R.string.vehicle_reg_text1,
                R.string.hp_endorsement_text1, R.string.rc_renew_text1, R.string.address_change_text1,
                R.string.duplicate_rc_text1};
        int[] documents = {R.string.noc_text3, R.string.reassign_text3, R.string.vehicle_reg_text3,
                R.string.hp_endorsement_text3, R.string.rc_renew_text3, R.string.address_change_text3,
                R.string.duplicate_rc_text3};
        String[] titles = {"NOC", "Reassignment", "Certificate issues", "HP Endorsement", "Renewal RC",
                "Address Change", "Duplicate RC"};
        int[] visibleLinks = {3, 4, 2, 1, 1, 1, 2};
        for (int pos = 0; pos < 7; pos++) {
            UsefullinksActivity links = Robolectric.buildActivity(UsefullinksActivity.class,
                    new Intent().putExtra("pos", pos)).setup().get();
            assertEquals(titles[pos], links.headertxt.getText().toString());
            assertEquals(links.getString(about[pos]), links.abouttxt.getText().toString());
            assertEquals(links.getString(documents[pos]), links.documentxt.getText().toString());
            int shown = 0;
            for (TextView link : new TextView[]{links.link1, links.link2, links.link3, links.link4}) {
                if (link.getVisibility() == View.VISIBLE) shown++;
            }
            // The title is the assertion message, so a failure names the page whose link count was
            // wrong.
            assertEquals(titles[pos], visibleLinks[pos], shown);
        }
    }

    @Test
    public void aUsefulLinkOpensItsAddress() {
        UsefullinksActivity links = Robolectric.buildActivity(UsefullinksActivity.class,
                new Intent().putExtra("pos", 1)).setup().get();
        // On the Reassignment page the fourth link starts an ACTION_VIEW intent for its form's
        // address.
        links.link4.performClick();
        Intent view = shadowOf(links).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://vahan.nic.in/nrservices/forms/form20.pdf", view.getDataString());
    }

    @Test
    public void eachDlEntryOpensItsTitleAndLink() {
        DlinformationActivity menu = Robolectric.buildActivity(DlinformationActivity.class).setup().get();
        // The entries are listed in the order of their pos values, 0 to 9, and the clicks are
        // checked against that order.
        TextView[] entries = {menu.checkDlText, menu.checkRcText, menu.newApplyText, menu.learnerLicenceText,
                menu.mockTestText, menu.editLearnerText, menu.newDlText, menu.dlApplyStatusText,
                menu.printLicenceText, menu.paymentText};
        for (int i = 0; i < entries.length; i++) {
            entries[i].performClick();
            Intent opened = shadowOf(menu).getNextStartedActivity();
            assertEquals(i, opened.getIntExtra("pos", -1));
            // The info screen built from the click's intent repeats the entry's text as its header
            // and shows links[pos].
            DlinfoActivity info = Robolectric.buildActivity(DlinfoActivity.class, opened).setup().get();
            assertEquals(entries[i].getText().toString(), info.headerText.getText().toString());
            assertEquals(info.links[i], info.linkText.getText().toString());
        }
    }

    @Test
    public void dlLinkIsCopiedAndShared() {
        // pos 9 is the payment entry, the last one in the menu.
        DlinfoActivity info = Robolectric.buildActivity(DlinfoActivity.class,
                new Intent().putExtra("pos", 9)).setup().get();
        // Copying puts the link as the first item of the primary clip and confirms it with a
        // toast.
        info.copyText.performClick();
        ClipboardManager clipboard = (ClipboardManager) info.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://sarathi.parivahan.gov.in/payments/",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Link copy on clipboard", ShadowToast.getTextOfLatestToast());

        // Sharing wraps a plain-text ACTION_SEND that carries the link inside a chooser titled
        // sharelink.
        info.shareText.performClick();
        Intent chooser = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("sharelink", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("https://sarathi.parivahan.gov.in/payments/", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
