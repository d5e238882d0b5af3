/*
 * Robolectric tests of travel notes: listing and searching published notes, the like, collect and
 * comment actions on a note logged out and logged in, writing a note block by block, picking tags
 * and regions, input checks, and the drafts box. Each screen the editor starts for a result is
 * launched by hand from the recorded intent, filled in, confirmed with its header button, and its
 * result is handed back to the caller with receiveResult, which is how blocks, photos, sort order
 * and regions reach their callers. Changes made on the backend (a like, a draft, a published note)
 * are checked by opening a fresh screen and reading what it loads. PhotoLibrary gives the album a
 * single generated PNG.
 */
package com.dravevel.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ViewAnimator;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dravevel.android.AppTestBase;
import com.dravevel.android.adapter.RecyclerBaseAdapter;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.entity.strategy.MyStrategyListBean;
import com.dravevel.android.ui.guide.strategy.AlbumActivity;
import com.dravevel.android.ui.guide.strategy.DraftstrategylistActivity;
import com.dravevel.android.ui.guide.strategy.MystrategylistActivity;
import com.dravevel.android.ui.guide.strategy.StrategyDetailsActivity;
import com.dravevel.android.ui.guide.strategy.StrategyAdrListActivity;
import com.dravevel.android.ui.guide.strategy.StrategySearchActivity;
import com.dravevel.android.ui.guide.strategy.TravelnotesActivity;
import com.dravevel.android.ui.guide.strategy.TravelsAddContentActivity;
import com.dravevel.android.ui.guide.strategy.TravelsAddstageActivity;
import com.dravevel.android.ui.guide.strategy.TravelsChooseTagActivity;
import com.dravevel.android.ui.guide.strategy.TravelsContentActivity;
import com.dravevel.android.ui.guide.strategy.TravelsSortActivity;
import com.dravevel.android.ui.guide.strategy.TravelsTitleActivity;
import com.dravevel.android.ui.mine.LoginActivity;
import com.dravevel.android.ui.scenic.CommentMoreActivity;
import com.dravevel.android.utils.RecyclerViewItemTouchHelper;
import com.dravevel.android.view.PullToRefresh.PullDownView;
import com.dravevel.android.view.PullToRefreshXRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/** Travel notes: browse and search, read (like, collect, comments), write and publish, drafts. */
public class StrategyJobsTest extends AppTestBase {

    /** The home page's 游记 entry lists the published notes; a keyword search narrows them; a row opens the note. */
    @Test
    public void browseAndSearchNotes() {
        // Marks consent as given, as 同意 does on the consent screen.
        SpFile.putBoolean("isSecret", true);
        // Opened with tag "1", the value the home page's 游记 entry is described as using.
        TravelnotesActivity a = launch(TravelnotesActivity.class, new Intent().putExtra("tag", "1")).get();
        ListView list = ((PullDownView) a.findViewById(id("pull_list"))).getListView();
        // The list view wraps its adapter in a HeaderViewListAdapter because of its header and
        // footer views; counting on the wrapped adapter counts note rows only.
        ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        assertTrue(waitFor(() -> rows.getCount() >= 3, 10000));

        EditText search = a.findViewById(id("edt_search"));
        search.setText("驼梁");
        // This screen searches on IME_ACTION_SEND; the place search further down uses
        // IME_ACTION_SEARCH.
        search.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // The same adapter is reused for the results, so its count dropping to 1 shows the search
        // replaced the list rather than adding to it.
        assertTrue(waitFor(() -> rows.getCount() == 1, 10000));
        MyStrategyListBean note = (MyStrategyListBean) rows.getItem(0);
        assertEquals("驼梁避暑两天一夜", note.getTitle());

        // getView builds a new row view for position 0; clicking its item_scenic_two_ll runs the
        // row's listener, which opens the note page.
        rows.getView(0, null, list).findViewById(id("item_scenic_two_ll")).performClick();
        Intent next = nextStarted(a);
        assertEquals(StrategyDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The note id is passed as a String extra, so the bean's numeric id is converted before
        // comparing.
        assertEquals(String.valueOf(note.getId()), next.getStringExtra("id"));
    }

    /** Logged out, like, collect and comments each ask for login. */
    @Test
    public void noteActionsAskForLogin() {
        SpFile.putBoolean("isSecret", true);
        // An empty token means logged out even though consent is given.
        SpFile.putString("token", "");
        StrategyDetailsActivity a = openNote("1");
        for (String button : new String[]{"strategy_details_give_tv", "strategy_details_collect_tv", "strategy_details_comment_tv"}) {
            // A short pause before each click lets the previous click's work finish first.
            settle(100);
            a.findViewById(id(button)).performClick();
            assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
            // Each click must record its own LoginActivity start; reading it also clears it before
            // the next button is clicked.
            assertEquals(LoginActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        }
    }

    /** Logged in, the reader likes and collects a note (its count goes up) and opens its comments. */
    @Test
    public void readLikeCollectAndComments() {
        loginAs("13800000002", "pingshan2");
        StrategyDetailsActivity a = openNote("1");
        assertEquals("西柏坡一日游记", ((TextView) a.findViewById(id("strategy_details_title"))).getText().toString());
        // The like count is shown with the suffix 点赞, so "12点赞" is parsed as 12; the reopened page
        // must show 13.
        int likes = Integer.parseInt(((TextView) a.findViewById(id("strategy_details_give"))).getText().toString().replace("点赞", ""));

        TextView give = a.findViewById(id("strategy_details_give_tv"));
        give.performClick();
        // The button is expected to become selected once the like request succeeds, so the test
        // waits for it.
        assertTrue(waitFor(give::isSelected, 10000));
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        TextView collect = a.findViewById(id("strategy_details_collect_tv"));
        collect.performClick();
        assertTrue(waitFor(collect::isSelected, 10000));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // A new page loads the note again, so the raised count and the selected like button show
        // the like was stored, not just drawn.
        StrategyDetailsActivity again = openNote("1");
        assertEquals((likes + 1) + "点赞", ((TextView) again.findViewById(id("strategy_details_give"))).getText().toString());
        assertTrue(again.findViewById(id("strategy_details_give_tv")).isSelected());

        // Uses the first page, which stays open after the second one is launched.
        a.findViewById(id("strategy_details_comment_tv")).performClick();
        Intent next = nextStarted(a);
        assertEquals(CommentMoreActivity.class.getName(), next.getComponent().getClassName());
        Activity comments = launch(CommentMoreActivity.class, next).get();
        assertTrue(waitShown(comments, "写得很详细，收藏了。"));
    }

    /**
     * 我的游记 -> 创建: a title, then a text, a section title and a photo from the album,
     * sorted; 提交 uploads the photo and saves the note; tags and places are picked; 完成 publishes
     * it and it shows in the notes list under its place.
     */
    @Test
    public void writeAndPublishNote() throws Exception {
        // Registers PhotoLibrary under "media", the authority of MediaStore content URIs, so the
        // album's image query reaches it.
        Robolectric.setupContentProvider(PhotoLibrary.class, "media");
        loginAs("13800000001", "pingshan1");
        MystrategylistActivity mine = launch(MystrategylistActivity.class, null).get();
        mine.findViewById(id("btn_create")).performClick();
        TravelsTitleActivity titleScreen = launch(TravelsTitleActivity.class, nextStarted(mine)).get();
        ((EditText) titleScreen.findViewById(id("edt_title"))).setText("温塘镇泡温塘温泉");
        // headview_menu is the header's confirm button on each of these screens.
        titleScreen.findViewById(id("headview_menu")).performClick();
        TravelsContentActivity editor = launch(TravelsContentActivity.class, nextStarted(titleScreen)).get();

        // Each block is added after the row before it, so the text lands at 1, the section title
        // at 2 and the photo at 3.
        addBlock(editor, 0, "ll_add_text", TravelsAddContentActivity.class, "泡完温泉浑身轻松。");
        addBlock(editor, 1, "ll_add_part", TravelsAddstageActivity.class, "午后");
        Intent pick = openAdd(editor, 2, "ll_add_pic");
        AlbumActivity album = launch(AlbumActivity.class, pick).get();
        RecyclerView photos = album.findViewById(id("recyclerView"));
        // The album must list two items and have laid out both child views before getChildAt can
        // be clicked; the second item, index 1, is picked.
        assertTrue(waitFor(() -> photos.getAdapter().getItemCount() == 2 && photos.getChildCount() == 2, 10000));
        photos.getChildAt(1).performClick();
        album.findViewById(id("headview_menu")).performClick();
        // Hands the album's result to the editor as if the album had returned from
        // startActivityForResult.
        shadowOf(editor).receiveResult(pick, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
        RecyclerView rows = editor.findViewById(id("recyclerView"));
        // Four rows: the three added blocks plus the row the editor starts with.
        assertEquals(4, rows.getAdapter().getItemCount());

        // sorting: the section title is dragged above the text
        editor.findViewById(id("txt_sort")).performClick();
        Intent sortRequest = nextStarted(editor);
        TravelsSortActivity sort = launch(TravelsSortActivity.class, sortRequest).get();
        RecyclerView grid = sort.findViewById(id("recyclerView"));
        // The sort grid must be laid out, or findViewHolderForAdapterPosition returns null.
        settle(200);
        // Calling onMove on the touch helper runs the same adapter move a drag would, from
        // position 2 (the section title) to 1, with no touch events needed.
        new RecyclerViewItemTouchHelper((RecyclerBaseAdapter<?, ?>) grid.getAdapter())
                .onMove(grid, grid.findViewHolderForAdapterPosition(2), grid.findViewHolderForAdapterPosition(1));
        sort.findViewById(id("headview_menu")).performClick();
        shadowOf(editor).receiveResult(sortRequest, shadowOf(sort).getResultCode(), shadowOf(sort).getResultIntent());
        settle(200);
        // Only checks that the section title is still present after sorting, not its new position.
        assertNotNull(findText(rows, "午后"));

        editor.findViewById(id("txt_submit")).performClick();
        Intent[] next = new Intent[1];
        // The lambda cannot assign a local, so the started intent is kept in a one-element array;
        // 15 seconds allows for the photo upload before the note is saved.
        assertTrue(waitFor(() -> (next[0] = nextStarted(editor)) != null, 15000));
        assertEquals(TravelsChooseTagActivity.class.getName(), next[0].getComponent().getClassName());

        TravelsChooseTagActivity tags = launch(TravelsChooseTagActivity.class, next[0]).get();
        View root = tags.getWindow().getDecorView();
        // Tags and places load from the backend, so the test waits until all three are on screen
        // before clicking them.
        assertTrue(waitFor(() -> findText(root, "红色之旅") != null && findText(root, "温塘温泉") != null
                && findText(root, "温塘镇") != null, 10000));
        // One tag, one scenic spot and one region are picked; the region is what the published
        // note shows as its place.
        findText(root, "红色之旅").performClick();
        findText(root, "温塘温泉").performClick();
        findText(root, "温塘镇").performClick();
        tags.findViewById(id("headview_menu")).performClick();
        assertTrue(waitFor(() -> (next[0] = nextStarted(tags)) != null, 10000));
        // 完成 returns to 我的游记, which signals the note was published.
        assertEquals(MystrategylistActivity.class.getName(), next[0].getComponent().getClassName());

        TravelnotesActivity notes = launch(TravelnotesActivity.class, new Intent().putExtra("tag", "1")).get();
        ListAdapter list = ((HeaderViewListAdapter) ((PullDownView) notes.findViewById(id("pull_list"))).getListView().getAdapter()).getWrappedAdapter();
        assertTrue(waitFor(() -> list.getCount() > 0, 10000));
        // The new note is expected at the top of the notes list.
        MyStrategyListBean published = (MyStrategyListBean) list.getItem(0);
        assertEquals("温塘镇泡温塘温泉", published.getTitle());
        assertEquals("温塘镇", published.getRegionName());
        // A cover starting with http shows the uploaded photo's address came back from the server
        // rather than the local file path.
        assertTrue(published.getCover().startsWith("http"));
    }

    /** The place search of a note lists only the places of the last keyword searched. */
    @Test
    public void placeSearchListsOnlyTheLastKeywordsPlaces() {
        StrategySearchActivity a = launch(StrategySearchActivity.class, null).get();
        View root = a.getWindow().getDecorView();
        EditText search = a.findViewById(id("et_search"));
        search.setText("温塘");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(waitFor(() -> findText(root, "温塘镇") != null, 10000));
        search.setText("岗南");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(waitFor(() -> findText(root, "岗南镇") != null, 10000));
        // The first keyword's place must be gone, so a new search replaces the results instead of
        // adding to them.
        assertNull(findText(root, "温塘镇"));
    }

    /** 我的游记 reached again with a tag (status) lists only the notes of that tag. */
    @Test
    public void myNotesReloadWithTheNewIntentsTag() {
        loginAs("13800000001", "pingshan1");
        ActivityController<MystrategylistActivity> mine = launch(MystrategylistActivity.class, null);
        View root = mine.get().getWindow().getDecorView();
        // Opened without a tag, the list includes the user's draft.
        assertTrue(waitFor(() -> findText(root, "天桂山看云海（草稿）") != null, 10000));
        // newIntent delivers a second intent to the same activity; the list must be reloaded for
        // tag "1" rather than keep the first results.
        mine.newIntent(new Intent().putExtra("tag", "1"));
        assertTrue(waitFor(() -> findText(root, "平山美食一网打尽") != null && findText(root, "天桂山看云海（草稿）") == null, 10000));
    }

    /** A region picked through 关联地区 joins the note's region list, selected. */
    @Test
    public void pickedRegionJoinsTheRegionListSelected() {
        loginAs("13800000001", "pingshan1");
        TravelsChooseTagActivity tags = launch(TravelsChooseTagActivity.class, new Intent().putExtra("title", "温塘镇泡温塘温泉")).get();
        View root = tags.getWindow().getDecorView();
        assertTrue(waitFor(() -> findText(root, "温塘镇") != null, 10000));
        tags.findViewById(id("txt_address")).performClick();
        // Taken as a result request, so its request code matches when the picker's result is
        // handed back below.
        ShadowActivity.IntentForResult asked = shadowOf(tags).getNextStartedActivityForResult();
        StrategyAdrListActivity picker = launch(StrategyAdrListActivity.class, asked.intent).get();
        EditText search = picker.findViewById(id("edt_search"));
        search.setText("岗南");
        search.onEditorAction(EditorInfo.IME_ACTION_SEND);
        View pickerRoot = picker.getWindow().getDecorView();
        assertTrue(waitFor(() -> findText(pickerRoot, "岗南镇") != null, 10000));
        View row = findText(pickerRoot, "岗南镇");
        // Climbs from the text view to the nearest ancestor with a click listener, which is the
        // row that handles the pick.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        shadowOf(tags).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The picked region must show up in the list and already be selected.
        assertTrue(waitFor(() -> findText(root, "岗南镇") != null && findText(root, "岗南镇").isSelected(), 5000));
    }

    /** A note without a title, or with nothing but its title, is refused before anything is sent. */
    @Test
    public void noteNeedsTitleAndContent() {
        loginAs("13800000001", "pingshan1");
        // The title reaches the editor in the CONTENT extra, so an empty string gives a note with
        // content but no title.
        TravelsContentActivity untitled = launch(TravelsContentActivity.class, new Intent().putExtra("CONTENT", "")).get();
        addBlock(untitled, 0, "ll_add_text", TravelsAddContentActivity.class, "只有内容");
        untitled.findViewById(id("txt_submit")).performClick();
        // The title check answers at once with a toast.
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        TravelsContentActivity empty = launch(TravelsContentActivity.class, new Intent().putExtra("CONTENT", "只有标题")).get();
        // This one uses 存草稿 instead of 提交, so the content rule is checked on the draft path as
        // well.
        empty.findViewById(id("txt_draft")).performClick();
        assertEquals("攻略至少含有一个内容", ShadowToast.getTextOfLatestToast());
        settle(500);
        // Neither editor started a screen, so neither refused note went on to be sent or saved.
        assertNull(nextStarted(untitled));
        assertNull(nextStarted(empty));
    }

    /**
     * 存草稿 keeps a note in the drafts box (我的游记 -> 草稿箱); a draft opens in the editor,
     * is edited and saved again; one draft is deleted, then all.
     */
    @Test
    public void draftsSaveEditDelete() {
        loginAs("13800000002", "pingshan2");
        saveDraft("岗南水库看日落", "水面很开阔。");
        saveDraft("北冶乡走走", "山里很安静。");

        MystrategylistActivity mine = launch(MystrategylistActivity.class, null).get();
        // On 我的游记 the header button opens the drafts box.
        mine.findViewById(id("headview_menu")).performClick();
        DraftstrategylistActivity drafts = launch(DraftstrategylistActivity.class, nextStarted(mine)).get();
        TextView total = drafts.findViewById(id("tv_total"));
        // The total line counts the two drafts just saved.
        assertTrue(waitFor(() -> "累计2篇草稿游记".contentEquals(total.getText()), 10000));

        // edit the first draft: its text is changed and saved as a draft again
        View row = draftRow(drafts, "岗南水库看日落");
        row.performClick();
        Intent[] next = new Intent[1];
        assertTrue(waitFor(() -> (next[0] = nextStarted(drafts)) != null, 10000));
        TravelsContentActivity editor = launch(TravelsContentActivity.class, next[0]).get();
        RecyclerView rows = editor.findViewById(id("recyclerView"));
        settle(200);
        assertNotNull(findText(rows, "水面很开阔。"));
        // Row 1 is the text block; row 0 is the row the editor starts with.
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(id("tv_edit")).performClick();
        Intent edit = nextStarted(editor);
        Activity text = launch(TravelsAddContentActivity.class, edit).get();
        // The edit screen opens filled with the block's current text.
        assertEquals("水面很开阔。", ((EditText) text.findViewById(id("edit_text"))).getText().toString());
        ((EditText) text.findViewById(id("edit_text"))).setText("水面很开阔，晚霞很美。");
        text.findViewById(id("headview_menu")).performClick();
        shadowOf(editor).receiveResult(edit, shadowOf(text).getResultCode(), shadowOf(text).getResultIntent());
        editor.findViewById(id("txt_draft")).performClick();
        assertTrue(waitFor(() -> (next[0] = nextStarted(editor)) != null, 10000));
        DraftstrategylistActivity again = launch(DraftstrategylistActivity.class, next[0]).get();
        // The count is still 2 after saving again, so the edited draft replaced the old one
        // instead of being added.
        assertTrue(waitFor(() -> "累计2篇草稿游记".contentEquals(((TextView) again.findViewById(id("tv_total"))).getText()), 10000));
        draftRow(again, "岗南水库看日落").performClick();
        assertTrue(waitFor(() -> (next[0] = nextStarted(again)) != null, 10000));
        // Opening the draft again passes its blocks in the "array" extra, which must now carry the
        // edited text.
        assertTrue(next[0].getStringExtra("array").contains("水面很开阔，晚霞很美。"));

        // delete one, then all
        draftRow(again, "北冶乡走走").findViewById(id("iv_del")).performClick();
        // Deleting asks for confirmation; the dialog's positive button confirms.
        ShadowDialog.getLatestDialog().findViewById(id("iosdialog_positive")).performClick();
        assertTrue(waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // A fresh drafts box reloads from the backend, so its count shows the deletion was stored.
        DraftstrategylistActivity left = launch(DraftstrategylistActivity.class, null).get();
        assertTrue(waitFor(() -> "累计1篇草稿游记".contentEquals(((TextView) left.findViewById(id("tv_total"))).getText()), 10000));
        left.findViewById(id("iv_delete_all")).performClick();
        ShadowDialog.getLatestDialog().findViewById(id("iosdialog_positive")).performClick();
        ViewAnimator box = left.findViewById(id("va_cao"));
        // After deleting all, the ViewAnimator switches to its second child and ll_cao is hidden.
        assertTrue(waitFor(() -> box.getDisplayedChild() == 1, 10000));
        assertEquals("删除全部成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, left.findViewById(id("ll_cao")).getVisibility());
    }

    /** Writes a note with one text block and keeps it as a draft (存草稿 opens the drafts box). */
    private static void saveDraft(String title, String text) {
        // The title is passed in the CONTENT extra, as the editor expects.
        TravelsContentActivity editor = launch(TravelsContentActivity.class, new Intent().putExtra("CONTENT", title)).get();
        addBlock(editor, 0, "ll_add_text", TravelsAddContentActivity.class, text);
        editor.findViewById(id("txt_draft")).performClick();
        Intent[] next = new Intent[1];
        assertTrue(waitFor(() -> (next[0] = nextStarted(editor)) != null, 10000));
        // Saving a draft opens the drafts box, so that start shows the save went through.
        assertEquals(DraftstrategylistActivity.class.getName(), next[0].getComponent().getClassName());
    }

    /** The drafts box's row showing the title. */
    private static View draftRow(DraftstrategylistActivity drafts, String title) {
        // The drafts list is a PullToRefreshXRecyclerView, so the search for the row runs on its
        // inner refreshable view.
        return childShowing(((PullToRefreshXRecyclerView) drafts.findViewById(id("recyclerView2"))).getRefreshableView(), title);
    }

    /** Taps + on a row of the note editor, then one of its add options; returns the request it starts. */
    private static Intent openAdd(TravelsContentActivity editor, int row, String option) {
        RecyclerView rows = editor.findViewById(id("recyclerView"));
        // Lets the rows be laid out first; findViewHolderForAdapterPosition returns null for a row
        // that is not laid out.
        settle(200);
        View item = rows.findViewHolderForAdapterPosition(row).itemView;
        // img_start opens the row's add options, and only then can the chosen option be clicked.
        item.findViewById(id("img_start")).performClick();
        item.findViewById(id(option)).performClick();
        return nextStarted(editor);
    }

    /** Adds a text or section-title block after a row, typed into its screen and confirmed with 完成. */
    private static void addBlock(TravelsContentActivity editor, int row, String option, Class<? extends Activity> screen, String text) {
        Intent request = openAdd(editor, row, option);
        assertEquals(screen.getName(), request.getComponent().getClassName());
        Activity add = launch(screen, request).get();
        ((EditText) add.findViewById(id("edit_text"))).setText(text);
        add.findViewById(id("headview_menu")).performClick();
        // Hands the add screen's result back to the editor, as if it had returned from
        // startActivityForResult.
        shadowOf(editor).receiveResult(request, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        settle(200);
        // The typed text must appear among the editor's rows, showing the block was inserted.
        assertNotNull(findText(editor.findViewById(id("recyclerView")), text));
    }

    /** The device's photo library: one PNG photo. */
    public static class PhotoLibrary extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Returns true so the provider counts as loaded.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The four columns describe a single image row: its id, file path, modification time
            // and MIME type.
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.DATE_MODIFIED, MediaStore.Images.Media.MIME_TYPE});
            try {
                // Each query writes a new 64 by 48 PNG to a temporary file, so the DATA path
                // points to a real image file.
                File photo = File.createTempFile("hutuo", ".png");
                BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
                ImageIO.write(image, "png", photo);
                // DATE_MODIFIED is in seconds, as MediaStore stores it, hence lastModified()
                // divided by 1000.
                c.addRow(new Object[]{1, photo.getAbsolutePath(), photo.lastModified() / 1000, "image/png"});
            } catch (IOException e) {
                // query cannot throw a checked exception, so a write failure is rethrown unchecked
                // and fails the test.
                throw new IllegalStateException(e);
            }
            return c;
        }

        @Override
        public String getType(Uri uri) {
            // Only query is used; the other operations return null or zero and change nothing.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** Opens a note's page and waits for its header. */
    private static StrategyDetailsActivity openNote(String id) {
        StrategyDetailsActivity a = launch(StrategyDetailsActivity.class, new Intent().putExtra("id", id)).get();
        // Waits until the note's title view can be found before the page is used.
        assertTrue(waitFor(() -> a.findViewById(id("strategy_details_title")) != null, 10000));
        return a;
    }
}
