/*
 * Robolectric tests of shared UI and utility pieces: the confirm, input and select dialog
 * fragments, zip packing with and without a password, the XML writer for events and the PTZ step,
 * and the MVP fragment's presenter lifecycle. Dialog tests record listener callbacks in a shared
 * StringBuilder and compare its text after confirming. Showing a dialog is posted to the main
 * looper, so each step idles the looper before it inspects the dialog.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.ZenvoBex.play.Ac0723MessageInfo;
import com.ts.tseye.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStreamWriter;
import java.nio.file.Files;
import java.util.Collections;

import app.dialog.ConfirmDialogFragment;
import app.dialog.InputDialogFragment;
import app.dialog.SelectDialogFragment;
import app.mvp.BaseMvpFragment;
import app.mvp.MvpContract;
import app.mvp.WeakPresenter;
import app.util.XmlConfigWriter;
import app.util.ZipUtils;

@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * JUnit makes a new instance for each test, so each test gets its own freshly set up activity
     * and fragment manager, and fragments from one test never reach another.
     */
    private final FragmentManager fm = Robolectric.buildActivity(AppCompatActivity.class).setup().get().getSupportFragmentManager();
    /**
     * Listeners append what they report, in call order, so a test compares one joined string such
     * as "Porch7" or "2c".
     */
    private final StringBuilder heard = new StringBuilder();

    /**
     * Idles first so that the dialog exists, clicks the positive button, then idles again so
     * posted listener calls and the dismissal run before the caller asserts.
     */
    private AlertDialog confirmOn(DialogFragment dialog) {
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog shown = (AlertDialog) dialog.getDialog();
        shown.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shown;
    }

    @Test
    public void confirmShowsOncePerTagAndReportsTheConfirm() {
        ConfirmDialogFragment first = new ConfirmDialogFragment.ConfirmBuilder().setTitle("Delete?").build();
        first.setListener(new ConfirmDialogFragment.ConfirmListener() {
            public void onConfirm() { heard.append("confirm"); }
            public void onCancel() { heard.append("cancel"); }
        });
        first.show(fm, "ask");
        shadowOf(Looper.getMainLooper()).idle();
        // A second dialog is shown under the same tag. The asserts below require that it adds no
        // fragment and that the first dialog stays under the tag.
        new ConfirmDialogFragment.ConfirmBuilder().build().show(fm, "ask");
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(first, fm.findFragmentByTag("ask"));
        assertEquals(1, fm.getFragments().size());
        confirmOn(first);
        assertEquals("confirm", heard.toString());
    }

    @Test
    public void inputHandsBackTheTypedTextAndTheValue() {
        InputDialogFragment<Integer> input = new InputDialogFragment.InputBuilder().setTitle("Name").setInputText("Cam").build();
        // The value is opaque to the dialog and comes back with the typed text, so confirming
        // gives "Porch" followed by 7.
        input.setValue(7);
        input.setListener(new InputDialogFragment.InputListener<Integer>() {
            public void onConfirm(String text, Integer value) { heard.append(text).append(value); }
            public void onCancel() { heard.append("cancel"); }
        });
        input.show(fm, "input");
        shadowOf(Looper.getMainLooper()).idle();
        // Checks the initial text from setInputText, then replaces it, which proves that confirm
        // reports the edited field and not the builder's text.
        EditText field = input.getDialog().findViewById(R.id.ts0723_et_content);
        assertEquals("Cam", field.getText().toString());
        field.setText("Porch");
        confirmOn(input);
        assertEquals("Porch7", heard.toString());
    }

    @Test
    public void selectMarksTheSelectedItemAndReturnsThePicked() {
        SelectDialogFragment select = new SelectDialogFragment.SelectBuilder().setItems(new String[]{"a", "b", "c"}).build();
        // Selection is by item text: "b" is index 1, so the second radio button is checked once
        // the dialog shows.
        select.setSelected("b");
        select.setListener(new SelectDialogFragment.SelectListener() {
            public void onSelect(int position, String text) { heard.append(position).append(text); }
            public void onCancel() { heard.append("cancel"); }
        });
        select.show(fm, "select");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(select.getButtons().get(1).isChecked());
        RadioButton c = select.getButtons().get(2);
        // Clicking index 2 changes the pick, so confirm reports position 2 and its text, "2c".
        c.performClick();
        confirmOn(select);
        assertEquals("2c", heard.toString());
    }

    @Test
    public void zipPacksAndUnpacksWithAndWithoutPassword() throws Exception {
        File logs = tmp.newFolder("logs");
        Files.writeString(new File(logs, "app.log").toPath(), "a line");
        // Runs once without a password and once with one. In the null case string concatenation
        // names the files "null.zip" and "null-out".
        for (String password : new String[]{null, "secret"}) {
            File zip = new File(tmp.getRoot(), password + ".zip");
            // The read path below, logs/app.log, shows that the packed entries keep the source
            // folder's name.
            ZipUtils.compressPath(logs.getPath(), zip.getPath(), true, password);
            File out = tmp.newFolder(password + "-out");
            new ZipUtils().unzipFile(zip, out.getPath(), password);
            assertEquals("a line", Files.readString(new File(out, "logs/app.log").toPath()));
        }
    }

    @Test
    public void xmlWriterWritesTheEventsAndThePtzStep() throws Exception {
        Ac0723MessageInfo event = new Ac0723MessageInfo();
        event.id = 3;
        event.alarmId = "a-9";
        event.name = "Door";
        event.type = 5;
        event.message = "Motion";
        event.time = "2026-12-01 08:15:30";
        event.isNew = true;
        ByteArrayOutputStream events = new ByteArrayOutputStream();
        try (OutputStreamWriter writer = new OutputStreamWriter(events)) {
            assertTrue(XmlConfigWriter.writeEvents(Collections.singletonList(event), writer));
        }
        // Only the end of the output is compared, so anything the writer puts before the root
        // element is allowed. Each event field becomes one element, in this order.
        assertTrue(events.toString(), events.toString().endsWith("<Events><Event><ID>3</ID><AlarmId>a-9</AlarmId><Name>Door</Name><Type>5</Type>"
                + "<Message>Motion</Message><Time>2026-12-01 08:15:30</Time><New>true</New></Event></Events>"));
        ByteArrayOutputStream ptz = new ByteArrayOutputStream();
        try (OutputStreamWriter writer = new OutputStreamWriter(ptz)) {
            // The return value is not checked here; only the written text is.
            XmlConfigWriter.writePtzStep(4, writer);
        }
        assertTrue(ptz.toString(), ptz.toString().endsWith("<LocalConfig><ptzStep>4</ptzStep></LocalConfig>"));
    }

    /**
     * Minimal MVP fragment whose presenter holds the fragment. It is public and static so that the
     * fragment manager can instantiate it.
     */
    public static class Screen extends BaseMvpFragment<WeakPresenter<Screen>> {
        public int getLayoutId() { return R.layout.lay_ts0723line; }
        public WeakPresenter<Screen> createPresenter() { return new WeakPresenter<>(this); }
    }

    @Test
    public void mvpFragmentGetsItsPresenterOnAttachAndDropsItOnDestroy() {
        Screen screen = new Screen();
        // commitNow runs the add synchronously, so the presenter created on attach can be read
        // right away.
        fm.beginTransaction().add(screen, "mvp").commitNow();
        WeakPresenter<Screen> presenter = screen.mPresenter;
        assertSame(screen, presenter.getView());
        // After removal the fragment clears its presenter field, and the presenter no longer
        // returns the view.
        fm.beginTransaction().remove(screen).commitNow();
        assertNull(screen.mPresenter);
        assertNull(presenter.getView());
    }
}
