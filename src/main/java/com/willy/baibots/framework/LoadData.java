/*
 * Builds the game's startup state from app resources and saved files. sfx hands a fixed list of
 * raw sound ids to SFXService. achievement, setting, storymode and tutorial each read a text file
 * from internal storage, seed it with the owning class's reset() text when the read yields no
 * lines, read it back, and pass the lines to that class's set(). systemAI follows the same seeding
 * pattern on external storage, then loads each AITree named in the index into
 * SystemAI.playerAITrees. resource empties Res, registers screen-scaled bitmaps under size-coded
 * keys in allBitmap, and then the resource* methods add the names that point at those keys.
 */
package com.willy.baibots.framework;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.willy.baibots.R;
import com.willy.baibots.achievementActivity.Achievement;
import com.willy.baibots.settingActivity.Setting;
import com.willy.baibots.storyModeActivity.StoryMode;
import com.willy.baibots.systemAI.AITree;
import com.willy.baibots.systemAI.SystemAI;
import com.willy.baibots.tutorialActivity.Tutorial;

import java.util.ArrayList;

/**
 * Holds no instance state and every method is static, so callers need no LoadData object. The
 * results of each loader land in the static state of Achievement, Setting, StoryMode, Tutorial,
 * SystemAI, SFXService or Res. A Context is passed only to the methods that must reach stored
 * files or app resources.
 */
public class LoadData {
    /**
     * Collects the raw sound resource ids in a fixed order and registers them with SFXService in a
     * single add call. How the ids are stored or indexed is decided inside SFXService. Inserting a
     * new sound in the middle therefore shifts the position of every id after it in the list
     * SFXService receives.
     */
    public static void sfx(Context context) {
        // A new list is built on each call, so nothing from an earlier call to sfx is carried into
        // this one by LoadData itself.
        ArrayList<Integer> listResId = new ArrayList<Integer>();
        listResId.add(R.raw.button);
        listResId.add(R.raw.explosive);
        listResId.add(R.raw.draw);
        listResId.add(R.raw.laser);
        listResId.add(R.raw.secure);
        listResId.add(R.raw.shield);
        listResId.add(R.raw.you_lose);
        listResId.add(R.raw.you_win);
        // The context travels with the eight ids because raw resources are reached through it;
        // these eight are the whole set this loader supplies.
        SFXService.add(context, listResId);
    }

    /**
     * Loads achievement progress. Achievement is initialized first, then the saved lines of
     * Achievement.txt in internal storage are read, with default content written on a first run,
     * and handed to Achievement.set.
     */
    public static void achievement(Context context) {
        // read the file into a list of lines
        Achievement.initializeAchievement();
        // Only the size of the returned list is checked below. Any read that comes back with zero
        // lines, however IOFile arrives at that, takes the reset path.
        ArrayList<String> list = IOFile.readInternalFile(context,"Achievement.txt");
        // On a first run the read yields 0 lines, so Achievement.reset() supplies the default
        // text, which is written to Achievement.txt and read back. On a later run the same file
        // yields its saved lines and this block is skipped entirely.
        if (list.size() == 0) {
            // initializeAchievement has already run at this point, so reset() is called after that
            // setup. Moving the init call below the read would reverse that order.
            IOFile.writeInternalFile(context,"Achievement.txt", Achievement.reset());
            // Reading the file back, instead of using the reset text directly, means set receives
            // exactly what IOFile stored and returns. If the write did not take, this second read
            // can still yield zero lines, and set then receives an empty list.
            list = IOFile.readInternalFile(context,"Achievement.txt");
        }
        // Reached on both paths, with either the previously saved lines or the defaults just
        // written.
        Achievement.set(list);
    }

    /**
     * Same read, seed-on-empty, re-read and set sequence as achievement, for Setting.txt, but with
     * no initialization call before the read.
     */
    public static void setting(Context context) {
        ArrayList<String> list = IOFile.readInternalFile(context,"Setting.txt");
        // An existing Setting.txt with at least one line is used as it is, even if its content
        // differs from what Setting.reset() would produce. Only a zero-line read restores the
        // defaults.
        if (list.size() == 0) {
            IOFile.writeInternalFile(context,"Setting.txt", Setting.reset());
            // Read back for the same reason as in achievement, so that Setting.set gets the lines
            // as stored rather than the in-memory reset text.
            list = IOFile.readInternalFile(context,"Setting.txt");
        }
        // Setting.set is reached whether the lines came from an earlier save or from the defaults
        // just written.
        Setting.set(list);
    }

    /**
     * Loads story-mode progress from internal storage with the same empty-file seeding as the
     * other text loaders. The name is spelled Storymode.txt here, and on Android's case-sensitive
     * storage any other code touching this file must use that exact spelling.
     */
    public static void storymode(Context context) {
        ArrayList<String> list = IOFile.readInternalFile(context,"Storymode.txt");
        if (list.size() == 0) {
            // StoryMode.reset() supplies the first-run content written here.
            IOFile.writeInternalFile(context,"Storymode.txt", StoryMode.reset());
            list = IOFile.readInternalFile(context,"Storymode.txt");
        }
        // StoryMode.set receives the stored lines, whether they came from an earlier save or from
        // the reset just written.
        StoryMode.set(list);
    }

    /**
     * Loads tutorial state from Tutorial.txt in internal storage. It seeds the file from
     * Tutorial.reset() when the read yields no lines, reads it back and passes the lines to
     * Tutorial.set.
     */
    public static void tutorial(Context context) {
        ArrayList<String> list = IOFile.readInternalFile(context,"Tutorial.txt");
        if (list.size() == 0) {
            // Written only on a zero-line read, so an existing Tutorial.txt keeps its content
            // across launches.
            IOFile.writeInternalFile(context,"Tutorial.txt", Tutorial.reset());
            list = IOFile.readInternalFile(context,"Tutorial.txt");
        }
        Tutorial.set(list);
    }

    /**
     * Loads the player's saved AI trees. Unlike the four text loaders, this one uses IOFile's
     * external read and write calls, and the index lines are not handed to a set method. They are
     * parsed here instead, and each named tree is loaded as a separate object with
     * readExternalObj.
     */
    public static void systemAI(Context context) {
        // SystemAI
        ArrayList<String> list = IOFile.readExternalFile(context,"SystemAI.txt");

        // A zero-line read means there is no usable index yet. SystemAI.reset() supplies the
        // default index text, which is written and then read back so that the parsing below works
        // on stored content.
        if (list.size() == 0) {
            IOFile.writeExternalFile(context,"SystemAI.txt", SystemAI.reset());
            list = IOFile.readExternalFile(context,"SystemAI.txt");
        }

        // Clearing first means the list holds only the trees loaded by this call. Without it, a
        // second call to systemAI would append the same trees again after the earlier ones.
        SystemAI.playerAITrees.clear();
        // Lines are visited in list order, so playerAITrees receives trees in index order, minus
        // any that fail to load.
        for (String str : list) {
            // Lines without a colon are skipped here, but they still count toward list.size() in
            // the check at the end.
            if (str.contains(":")) {
                // split takes a regular expression, and ":" matches a literal colon. Trailing
                // empty strings are dropped, so a line needs text after its first colon for
                // splitter[1] to exist. For example, "AITREE:a:b" splits into "AITREE", "a" and
                // "b".
                String[] splitter = str.split(":");
                String word1 = splitter[0];
                // word2 is the name passed to readExternalObj; in the "AITREE:a:b" case it is "a",
                // and anything after a second colon is ignored.
                String word2 = splitter[1];

                // The key match is exact and case-sensitive, so "aitree:x", or "AITREE:x" with a
                // leading space, is not loaded.
                if (word1.equals("AITREE")) {
                    // The cast expects readExternalObj to return an AITree or null. A null passes
                    // the cast and is filtered below, while an object of any other type makes the
                    // cast throw ClassCastException.
                    AITree aiTree = (AITree) IOFile.readExternalObj(context, word2);
                    // A tree that cannot be read is left out of memory, but its line stays in the
                    // list, which is what makes the count check below come out unequal.
                    if (aiTree != null) {
                        SystemAI.playerAITrees.add(aiTree);
                    }
                }
            }
        }

        // rewrite the index file when some listed trees could not be loaded
        if (list.size()-1 != SystemAI.playerAITrees.size()) {
            // The check expects exactly one index line that is not a loaded tree. With 4 lines
            // holding 3 AITREE entries that all load, 4 - 1 = 3 matches and nothing is written. If
            // one fails, 3 != 2, and SystemAI.get(), called after the loop has filled
            // playerAITrees, becomes the new index. An empty list after seeding gives 0 - 1 = -1,
            // which matches no size, so it is also written.
            IOFile.writeExternalFile(context,"SystemAI.txt", SystemAI.get());
        }
    }

    /**
     * A public static final int set from a literal is a compile-time constant, so javac copies 214
     * into every class that reads LoadData.totalResource. Changing it here means recompiling those
     * readers as well.
     */
    public final static int totalResource = 214;

    /**
     * Rebuilds the drawing registry in Res: it clears it, adds the scaled bitmaps under their
     * keys, then adds the names the screens ask for. Every size goes through Screen.adjustWidth or
     * adjustHeight at call time and is fixed into the bitmaps. A later change in what Screen
     * returns has no effect until resource runs again.
     */
    public static void resource(Context context) {
        // memasukkan semua bitmap ke dalam string->bitmap pada class resource
        Res.clear();
        // allBitmap runs right after the clear and before any alias is added. By the time the
        // resource* groups run, the allBitmap keys they name are already registered.
        allBitmap(context);

        // memasukkan semua string->alias ke dalam string->bitmap pada class resource
        resourceMainMenu();
        resourceStoryMode();
        resourceArena();
        resourceMultiplayer();
        resourceTutorial();
        resourceAIEditor();
        resourceAITree();
        resourceDialogNode();
        resourceNodeIcon();
        resourceNodeIconSmall();
        // The achievement group is followed by resourceSettings as the last step. That group
        // reuses GLASS_PANEL_BLUE_500_125 and BOX1_1600_1000, keys that the main menu and AI
        // editor groups also point at.
        resourceAchievement();

        // settings
        resourceSettings();
    }

    /**
     * Decodes each drawable from the app resources, scales it to a size derived from a design
     * size, and registers it in Res under a string key. Many keys end in that design width and
     * height; for example, GLASS_PANEL_BLUE_300_100 is scaled from 300 by 100. Every line passes
     * filter true to createScaledBitmap, so scaling is filtered. Each line also calls
     * decodeResource on its own, so a drawable listed at several sizes, such as glass_panel, is
     * decoded once per size.
     */
    public static void allBitmap(Context context) {
        // LOADING
        Res.addResource("LOADING", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.loading), (int) Screen.adjustWidth(300f), (int) Screen.adjustWidth(300f), true));

        // TUTORIAL
        Res.addResource("CURSOR_TUTORIAL", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.cursor_tutorial), (int) Screen.adjustWidth(100f), (int) Screen.adjustHeight(700f), true));

        // Width and height go through different adjusters here, 2000 through adjustWidth and 1250
        // through adjustHeight, so each side follows its own screen axis. LOADING above passes 300
        // through adjustWidth for both sides and therefore comes out square.
        Res.addResource("AITREE_BG", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.bg_aitree), (int) Screen.adjustWidth(2000f), (int) Screen.adjustHeight(1250f), true));

        // The int casts truncate rather than round: if an adjuster returned 187.9, the bitmap
        // would be 187 pixels wide. A result below 1 becomes 0, and createScaledBitmap rejects a
        // zero width or height with IllegalArgumentException.
        Res.addResource("GLASS_PANEL_BLUE_300_100", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.glass_panel), (int) Screen.adjustWidth(300f), (int) Screen.adjustHeight(100f), true));
        Res.addResource("GLASS_PANEL_BLUE_500_125", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.glass_panel), (int) Screen.adjustWidth(500f), (int) Screen.adjustHeight(125f), true));
        Res.addResource("GLASS_PANEL_BLUE_800_200", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.glass_panel), (int) Screen.adjustWidth(800f), (int) Screen.adjustHeight(200f), true));
        // GLASS_PANEL_1600_100 and GLASS_PANEL_RED_1600_200 are made from node_long_action, and
        // the two BLUE 1600-wide keys from node_long_action_blue. For these four keys, the
        // GLASS_PANEL prefix does not match the drawable's name.
        Res.addResource("GLASS_PANEL_1600_100", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.node_long_action), (int) Screen.adjustWidth(1600f), (int) Screen.adjustHeight(100f), true));
        Res.addResource("GLASS_PANEL_BLUE_1600_100", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.node_long_action_blue), (int) Screen.adjustWidth(1600f), (int) Screen.adjustHeight(100f), true));
        Res.addResource("GLASS_PANEL_BLUE_1600_200", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.node_long_action_blue), (int) Screen.adjustWidth(1600f), (int) Screen.adjustHeight(200f), true));
        Res.addResource("GLASS_PANEL_RED_1600_200", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.node_long_action), (int) Screen.adjustWidth(1600f), (int) Screen.adjustHeight(200f), true));
        Res.addResource("GLASS_PANEL_BLUE_1200_500", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.glass_panel), (int) Screen.adjustWidth(1200f), (int) Screen.adjustHeight(500f), true));
        // This is the one glass panel here made from glass_panel_red. resourceMainMenu uses it as
        // MAINMENU_MENU_CLICKED, the pressed partner of the blue panel of the same 500 by 125
        // size.
        Res.addResource("GLASS_PANEL_RED_500_125", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.glass_panel_red), (int) Screen.adjustWidth(500f), (int) Screen.adjustHeight(125f), true));

        // TUTORIAL
        Res.addResource("DIALOG_TEXT_2000_400", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.dialog_text), (int) Screen.adjustWidth(2000f), (int) Screen.adjustHeight(400f), true));
        // TORBOT is scaled to 600 by 540 design units, with width through adjustWidth and height
        // through adjustHeight, and resourceTutorial exposes it under the same name.
        Res.addResource("TORBOT", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.torbot), (int) Screen.adjustWidth(600f), (int) Screen.adjustHeight(540f), true));
        Res.addResource("MINITRIANGLE", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.mini_triangle), (int) Screen.adjustWidth(50f), (int) Screen.adjustHeight(50f), true));
        // The four achievement badges pass 150 through adjustHeight for both sides, unlike the
        // square icons that use adjustWidth. They stay square but follow the height adjustment.
        Res.addResource("ACHIEVE_DESTROY", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.achieve_destroy), (int) Screen.adjustHeight(150f), (int) Screen.adjustHeight(150f), true));
        Res.addResource("ACHIEVE_ARENA", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.achieve_arena), (int) Screen.adjustHeight(150f), (int) Screen.adjustHeight(150f), true));
        Res.addResource("ACHIEVE_SECURE", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.achieve_secure), (int) Screen.adjustHeight(150f), (int) Screen.adjustHeight(150f), true));
        Res.addResource("ACHIEVE_WIN", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.achieve_win), (int) Screen.adjustHeight(150f), (int) Screen.adjustHeight(150f), true));
        Res.addResource("GRASS", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.grass), (int) Screen.adjustWidth(900f), (int) Screen.adjustHeight(450f), true));
        // Each bar comes in three pieces: a left cap, a middle and a right cap, 12, 100 and 12
        // design units wide and 50 tall. resourceTutorial names the red set HEALTH_* and the blue
        // set SHIELD_*.
        Res.addResource("LOADING_RED_LEFT", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.loading_red_left), (int) Screen.adjustWidth(12f), (int) Screen.adjustHeight(50f), true));
        Res.addResource("LOADING_RED_MID", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.loading_red_mid), (int) Screen.adjustWidth(100f), (int) Screen.adjustHeight(50f), true));
        Res.addResource("LOADING_RED_RIGHT", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.loading_red_right), (int) Screen.adjustWidth(12f), (int) Screen.adjustHeight(50f), true));
        Res.addResource("LOADING_BLUE_LEFT", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.loading_blue_left), (int) Screen.adjustWidth(12f), (int) Screen.adjustHeight(50f), true));
        Res.addResource("LOADING_BLUE_MID", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.loading_blue_mid), (int) Screen.adjustWidth(100f), (int) Screen.adjustHeight(50f), true));
        Res.addResource("LOADING_BLUE_RIGHT", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.loading_blue_right), (int) Screen.adjustWidth(12f), (int) Screen.adjustHeight(50f), true));

        // The slider pieces share one 50 by 12 design size. SLIDER_GRAY_MID comes from slider_mid
        // and is exposed as SLIDER_GRAY by resourceAIEditor.
        Res.addResource("SLIDER_BLUE_TOP", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.slider_blue_top), (int) Screen.adjustWidth(50f), (int) Screen.adjustHeight(12f), true));
        Res.addResource("SLIDER_BLUE_MID", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.slider_blue_mid), (int) Screen.adjustWidth(50f), (int) Screen.adjustHeight(12f), true));
        Res.addResource("SLIDER_BLUE_BOTTOM", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.slider_blue_bottom), (int) Screen.adjustWidth(50f), (int) Screen.adjustHeight(12f), true));
        Res.addResource("SLIDER_GRAY_MID", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.slider_mid), (int) Screen.adjustWidth(50f), (int) Screen.adjustHeight(12f), true));

        // These toggles pass 150 through adjustWidth for both sides, so each ON image has exactly
        // the same pixel size as its OFF image.
        Res.addResource("SOUND_ON", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.sound_on), (int) Screen.adjustWidth(150f), (int) Screen.adjustWidth(150f), true));
        Res.addResource("SOUND_OFF", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.sound_off), (int) Screen.adjustWidth(150f), (int) Screen.adjustWidth(150f), true));
        Res.addResource("BGM_ON", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.bgm_on), (int) Screen.adjustWidth(150f), (int) Screen.adjustWidth(150f), true));
        Res.addResource("BGM_OFF", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.bgm_off), (int) Screen.adjustWidth(150f), (int) Screen.adjustWidth(150f), true));

        // BOX1_1600_1000 later backs both AIEDITOR_PANEL_RIGHT and SETTING_PANEL, so resizing it
        // here changes both screens.
        Res.addResource("BOX_1000_1000", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.box), (int) Screen.adjustWidth(1000f), (int) Screen.adjustHeight(1000f), true));
        Res.addResource("BOX1_1600_1000", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.box1), (int) Screen.adjustWidth(1600f), (int) Screen.adjustHeight(1000f), true));
        Res.addResource("BOX2_400_1000", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.box2), (int) Screen.adjustWidth(400f), (int) Screen.adjustHeight(1000f), true));
        Res.addResource("METAL_PANEL_1000_600", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.metal_panel), (int) Screen.adjustWidth(1000f), (int) Screen.adjustHeight(600f), true));

        // STORYMODE
        Res.addResource("MENU_ARENA", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.menu_arena), (int) Screen.adjustWidth(200f), (int) Screen.adjustWidth(200f), true));
        // The locked and unlocked arena tiles share the 200 by 200 size, so switching between
        // STORYMODE_MENU and STORYMODE_MENU_LOCKED keeps the tile's footprint.
        Res.addResource("MENU_ARENA_LOCKED", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.menu_arena_locked), (int) Screen.adjustWidth(200f), (int) Screen.adjustWidth(200f), true));

        // AITREE
        Res.addResource("AITREE_INFO", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.info), (int) Screen.adjustWidth(1600f), (int) Screen.adjustHeight(200f), true));

        // ARENA
        Res.addResource("BOT_RED", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.bot_red), (int) Screen.adjustWidth(100f), (int) Screen.adjustWidth(80f), true));
        // Bot sprites pass both 100 and 80 through adjustWidth, so their height is tied to the
        // width adjustment and not to adjustHeight.
        Res.addResource("BOT_GREEN", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.bot_green), (int) Screen.adjustWidth(100f), (int) Screen.adjustWidth(80f), true));
        Res.addResource("BOT_BLUE", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.bot_blue), (int) Screen.adjustWidth(100f), (int) Screen.adjustWidth(80f), true));
        Res.addResource("BOT_YELLOW", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.bot_yellow), (int) Screen.adjustWidth(100f), (int) Screen.adjustWidth(80f), true));

        // Bot icons are 50 by 50 design units, half the width of the bot sprites above, and are
        // aliased under the same names in resourceArena.
        Res.addResource("ICON_BOT_RED", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_bot_red), (int) Screen.adjustWidth(50f), (int) Screen.adjustWidth(50f), true));
        Res.addResource("ICON_BOT_GREEN", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_bot_green), (int) Screen.adjustWidth(50f), (int) Screen.adjustWidth(50f), true));
        Res.addResource("ICON_BOT_BLUE", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_bot_blue), (int) Screen.adjustWidth(50f), (int) Screen.adjustWidth(50f), true));
        Res.addResource("ICON_BOT_YELLOW", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_bot_yellow), (int) Screen.adjustWidth(50f), (int) Screen.adjustWidth(50f), true));

        // Bases are 200 by 200 through adjustWidth, twice the bot sprite width.
        Res.addResource("BASE_RED", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.base_red), (int) Screen.adjustWidth(200f), (int) Screen.adjustWidth(200f), true));
        Res.addResource("BASE_GREEN", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.base_green), (int) Screen.adjustWidth(200f), (int) Screen.adjustWidth(200f), true));
        Res.addResource("BASE_BLUE", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.base_blue), (int) Screen.adjustWidth(200f), (int) Screen.adjustWidth(200f), true));
        Res.addResource("BASE_YELLOW", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.base_yellow), (int) Screen.adjustWidth(200f), (int) Screen.adjustWidth(200f), true));

        Res.addResource("RESOURCE", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.resource), (int) Screen.adjustWidth(100f), (int) Screen.adjustWidth(100f), true));
        Res.addResource("BRING_RESOURCE", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.bring_resource), (int) Screen.adjustWidth(50f), (int) Screen.adjustWidth(50f), true));

        // Five explosion images share one 100 by 100 size under the numbered keys EXPLOSIVE_1 to
        // EXPLOSIVE_5, which resourceArena aliases unchanged.
        Res.addResource("EXPLOSIVE_1", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.explosive_1), (int) Screen.adjustWidth(100f), (int) Screen.adjustWidth(100f), true));
        Res.addResource("EXPLOSIVE_2", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.explosive_2), (int) Screen.adjustWidth(100f), (int) Screen.adjustWidth(100f), true));
        Res.addResource("EXPLOSIVE_3", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.explosive_3), (int) Screen.adjustWidth(100f), (int) Screen.adjustWidth(100f), true));
        Res.addResource("EXPLOSIVE_4", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.explosive_4), (int) Screen.adjustWidth(100f), (int) Screen.adjustWidth(100f), true));
        Res.addResource("EXPLOSIVE_5", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.explosive_5), (int) Screen.adjustWidth(100f), (int) Screen.adjustWidth(100f), true));

        // Bullet images are 16 by 28 design units, both through adjustWidth. resourceArena exposes
        // them as LASER_BLUE, LASER_GREEN, LASER_RED and LASER_YELLOW.
        Res.addResource("BULLET_BLUE", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.bullet_blue), (int) Screen.adjustWidth(16f), (int) Screen.adjustWidth(28f), true));
        Res.addResource("BULLET_GREEN", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.bullet_green), (int) Screen.adjustWidth(16f), (int) Screen.adjustWidth(28f), true));
        Res.addResource("BULLET_RED", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.bullet_red), (int) Screen.adjustWidth(16f), (int) Screen.adjustWidth(28f), true));
        Res.addResource("BULLET_YELLOW", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.bullet_yellow), (int) Screen.adjustWidth(16f), (int) Screen.adjustWidth(28f), true));

        // The DISPLAY_TIME key is decoded from display_time2 and scaled to 550 by 240, both sides
        // through adjustWidth.
        Res.addResource("DISPLAY_TIME", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.display_time2), (int) Screen.adjustWidth(550f), (int) Screen.adjustWidth(240f), true));


        // Three shield images at 130 by 100 design units, aliased unchanged as SHIELD_1 to
        // SHIELD_3 in resourceArena.
        Res.addResource("SHIELD_1", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.shield_1), (int) Screen.adjustWidth(130f), (int) Screen.adjustWidth(100f), true));
        Res.addResource("SHIELD_2", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.shield_2), (int) Screen.adjustWidth(130f), (int) Screen.adjustWidth(100f), true));
        Res.addResource("SHIELD_3", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.shield_3), (int) Screen.adjustWidth(130f), (int) Screen.adjustWidth(100f), true));

        Res.addResource("ARENA_GRID", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.arena_grid), (int) Screen.adjustWidth(1000f), (int) Screen.adjustWidth(1000f), true));
        // The top and bottom warnings are 2000 by 200 and the left and right ones are 200 by 2000,
        // all through adjustWidth, so each side piece has the top piece's pixel sizes swapped.
        Res.addResource("WARNING_TOP", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.warning_top), (int) Screen.adjustWidth(2000f), (int) Screen.adjustWidth(200f), true));
        Res.addResource("WARNING_BOTTOM", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.warning_bottom), (int) Screen.adjustWidth(2000f), (int) Screen.adjustWidth(200f), true));
        Res.addResource("WARNING_RIGHT", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.warning_right), (int) Screen.adjustWidth(200f), (int) Screen.adjustWidth(2000f), true));
        Res.addResource("WARNING_LEFT", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.warning_left), (int) Screen.adjustWidth(200f), (int) Screen.adjustWidth(2000f), true));

        // The four playback buttons share a 100 by 100 size through adjustWidth, so swapping pause
        // for play keeps the button's size.
        Res.addResource("BUTTON_PAUSE", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.btn_pause), (int) Screen.adjustWidth(100f), (int) Screen.adjustWidth(100f), true));
        Res.addResource("BUTTON_PLAY", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.btn_play), (int) Screen.adjustWidth(100f), (int) Screen.adjustWidth(100f), true));
        Res.addResource("BUTTON_SKIP", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.btn_skip), (int) Screen.adjustWidth(100f), (int) Screen.adjustWidth(100f), true));
        Res.addResource("BUTTON_FF", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.btn_ff), (int) Screen.adjustWidth(100f), (int) Screen.adjustWidth(100f), true));

        // The dots are 24 by 25 design units, not square, with both sides through adjustWidth.
        Res.addResource("DOT_GRAY", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.dot_gray), (int) Screen.adjustWidth(24f), (int) Screen.adjustWidth(25f), true));
        Res.addResource("DOT_YELLOW", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.dot_yellow), (int) Screen.adjustWidth(24f), (int) Screen.adjustWidth(25f), true));

        // node_action is scaled to five sizes named by the key suffix. The 200_200 keys use
        // adjustWidth for both sides, while the 400_100 and larger keys send their height through
        // adjustHeight.
        Res.addResource("NODE_ACTION_200_200", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.node_action), (int) Screen.adjustWidth(200f), (int) Screen.adjustWidth(200f), true));
        Res.addResource("NODE_ACTION_400_100", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.node_action), (int) Screen.adjustWidth(400f), (int) Screen.adjustHeight(100f), true));
        Res.addResource("NODE_ACTION_500_200", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.node_action), (int) Screen.adjustWidth(500f), (int) Screen.adjustHeight(200f), true));
        Res.addResource("NODE_ACTION_2000_450", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.node_action), (int) Screen.adjustWidth(2000f), (int) Screen.adjustHeight(450f), true));
        Res.addResource("NODE_ACTION_2000_1150", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.node_action), (int) Screen.adjustWidth(2000f), (int) Screen.adjustHeight(1150f), true));
        Res.addResource("NODE_ACTION_BLUE_200_200", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.node_action_blue), (int) Screen.adjustWidth(200f), (int) Screen.adjustWidth(200f), true));
        Res.addResource("NODE_ACTION_BLUE_400_100", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.node_action_blue), (int) Screen.adjustWidth(400f), (int) Screen.adjustHeight(100f), true));
        Res.addResource("NODE_ACTION_BLUE_500_200", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.node_action_blue), (int) Screen.adjustWidth(500f), (int) Screen.adjustHeight(200f), true));
        Res.addResource("NODE_ACTION_RED_200_200", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.node_action_red), (int) Screen.adjustWidth(200f), (int) Screen.adjustWidth(200f), true));

        // The long action bars come in 800 by 120, 1400 by 120 and 1400 by 200, each in a plain
        // and a blue version. These give the normal and clicked pairs used by the arena, AI
        // editor, dialog node and achievement groups.
        Res.addResource("NODE_LONG_ACTION_800_120", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.node_long_action), (int) Screen.adjustWidth(800f), (int) Screen.adjustHeight(120f), true));
        Res.addResource("NODE_LONG_ACTION_BLUE_800_120", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.node_long_action_blue), (int) Screen.adjustWidth(800f), (int) Screen.adjustHeight(120f), true));
        Res.addResource("NODE_LONG_ACTION_1400_120", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.node_long_action), (int) Screen.adjustWidth(1400f), (int) Screen.adjustHeight(120f), true));
        Res.addResource("NODE_LONG_ACTION_BLUE_1400_120", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.node_long_action_blue), (int) Screen.adjustWidth(1400f), (int) Screen.adjustHeight(120f), true));
        Res.addResource("NODE_LONG_ACTION_1400_200", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.node_long_action), (int) Screen.adjustWidth(1400f), (int) Screen.adjustHeight(200f), true));
        Res.addResource("NODE_LONG_ACTION_BLUE_1400_200", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.node_long_action_blue), (int) Screen.adjustWidth(1400f), (int) Screen.adjustHeight(200f), true));

        // Five aliases point at NODE_CIRCLE_150_150: BOT_CIRCLE, AIEDITOR_MENU1,
        // AITREE_NODE_CONNECTOR, AITREE_MENU and DIALOGNODE_CONNECTOR. Changing its size changes
        // all five.
        Res.addResource("NODE_CIRCLE_50_50", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.node_circle), (int) Screen.adjustWidth(50f), (int) Screen.adjustWidth(50f), true));
        Res.addResource("NODE_CIRCLE_150_150", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.node_circle), (int) Screen.adjustWidth(150f), (int) Screen.adjustWidth(150f), true));
        Res.addResource("NODE_CIRCLE_BLUE_150_150", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.node_circle_blue), (int) Screen.adjustWidth(150f), (int) Screen.adjustWidth(150f), true));

        // Decision nodes come at 500 by 125 and 500 by 200. The 200-high pair backs the AITree and
        // dialog-node decision aliases.
        Res.addResource("NODE_DECISION_500_125", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.node_decision), (int) Screen.adjustWidth(500f), (int) Screen.adjustHeight(125f), true));
        Res.addResource("NODE_DECISION_500_200", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.node_decision), (int) Screen.adjustWidth(500f), (int) Screen.adjustHeight(200f), true));
        Res.addResource("NODE_DECISION_BLUE_500_125", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.node_decision_blue), (int) Screen.adjustWidth(500f), (int) Screen.adjustHeight(125f), true));
        Res.addResource("NODE_DECISION_BLUE_500_200", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.node_decision_blue), (int) Screen.adjustWidth(500f), (int) Screen.adjustHeight(200f), true));

        // Root nodes are 300, 500 and 700 design units wide and 200 tall. Dialog-node options use
        // the 300 and 700 widths and the tree root the 500 one.
        Res.addResource("NODE_ROOT_300_200", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.node_root), (int) Screen.adjustWidth(300f), (int) Screen.adjustHeight(200f), true));
        Res.addResource("NODE_ROOT_500_200", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.node_root), (int) Screen.adjustWidth(500f), (int) Screen.adjustHeight(200f), true));
        Res.addResource("NODE_ROOT_BLUE_500_200", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.node_root_blue), (int) Screen.adjustWidth(500f), (int) Screen.adjustHeight(200f), true));
        Res.addResource("NODE_ROOT_700_200", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.node_root), (int) Screen.adjustWidth(700f), (int) Screen.adjustHeight(200f), true));

        // The editor action icons are 75 by 75 through adjustWidth and back the AIEDITOR_* and
        // AITREE_SAVE aliases.
        Res.addResource("ICON_ADD", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_add), (int) Screen.adjustWidth(75f), (int) Screen.adjustWidth(75f), true));
        Res.addResource("ICON_EDIT", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_edit), (int) Screen.adjustWidth(75f), (int) Screen.adjustWidth(75f), true));
        Res.addResource("ICON_RENAME", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_rename), (int) Screen.adjustWidth(75f), (int) Screen.adjustWidth(75f), true));
        Res.addResource("ICON_COPY", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_copy), (int) Screen.adjustWidth(75f), (int) Screen.adjustWidth(75f), true));
        Res.addResource("ICON_DELETE", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_delete), (int) Screen.adjustWidth(75f), (int) Screen.adjustWidth(75f), true));
        Res.addResource("ICON_SAVE", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_save), (int) Screen.adjustWidth(75f), (int) Screen.adjustWidth(75f), true));
        // ic_not is registered at two sizes. The 75 size backs AITREE_X and DIALOGNODE_NOT_NORMAL,
        // and the 50 size backs DIALOGNODE_NOT_SMALL and ICON_SMALL_NOT.
        Res.addResource("ICON_NOT_50_50", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_not), (int) Screen.adjustWidth(50f), (int) Screen.adjustWidth(50f), true));
        Res.addResource("ICON_NOT_75_75", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_not), (int) Screen.adjustWidth(75f), (int) Screen.adjustWidth(75f), true));

        // Node icons are 75 by 75. The same drawables are registered again further down under
        // ICON_SMALL_ keys at 50 by 50, giving each icon a large and a small bitmap.
        Res.addResource("ICON_SELF", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_self), (int) Screen.adjustWidth(75f), (int) Screen.adjustWidth(75f), true));
        Res.addResource("ICON_ALLY", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_ally), (int) Screen.adjustWidth(75f), (int) Screen.adjustWidth(75f), true));
        Res.addResource("ICON_ENEMY", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_enemy), (int) Screen.adjustWidth(75f), (int) Screen.adjustWidth(75f), true));
        Res.addResource("ICON_ENEMY_BASE", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_enemy_base), (int) Screen.adjustWidth(75f), (int) Screen.adjustWidth(75f), true));
        Res.addResource("ICON_OUR_BASE", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_our_base), (int) Screen.adjustWidth(75f), (int) Screen.adjustWidth(75f), true));
        Res.addResource("ICON_RESOURCE", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_resource), (int) Screen.adjustWidth(75f), (int) Screen.adjustWidth(75f), true));
        Res.addResource("ICON_CATCH", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_catch_resource), (int) Screen.adjustWidth(75f), (int) Screen.adjustWidth(75f), true));
        Res.addResource("ICON_DROP", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_drop_resource), (int) Screen.adjustWidth(75f), (int) Screen.adjustWidth(75f), true));
        Res.addResource("ICON_SECURE", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_secure_resource), (int) Screen.adjustWidth(75f), (int) Screen.adjustWidth(75f), true));
        Res.addResource("ICON_CARRYING_RESOURCE", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_carrying_resource), (int) Screen.adjustWidth(75f), (int) Screen.adjustWidth(75f), true));
        Res.addResource("ICON_IDLE", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_idle), (int) Screen.adjustWidth(75f), (int) Screen.adjustWidth(75f), true));
        Res.addResource("ICON_MOVE", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_move), (int) Screen.adjustWidth(75f), (int) Screen.adjustWidth(75f), true));
        Res.addResource("ICON_FLEE", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_flee), (int) Screen.adjustWidth(75f), (int) Screen.adjustWidth(75f), true));
        Res.addResource("ICON_SHOOT", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_shoot), (int) Screen.adjustWidth(75f), (int) Screen.adjustWidth(75f), true));
        Res.addResource("ICON_EXIST", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_exist), (int) Screen.adjustWidth(75f), (int) Screen.adjustWidth(75f), true));
        Res.addResource("ICON_NOT_EXIST", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_not_exist), (int) Screen.adjustWidth(75f), (int) Screen.adjustWidth(75f), true));
        Res.addResource("ICON_ANY", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_any), (int) Screen.adjustWidth(75f), (int) Screen.adjustWidth(75f), true));
        Res.addResource("ICON_ALL", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_all), (int) Screen.adjustWidth(75f), (int) Screen.adjustWidth(75f), true));

        // Health icon keys encode a range as two numbers after ICON_HEALTH_, with a single 0 for
        // the empty icon. resourceNodeIcon maps percent names such as ICON_50%-75%_HEALTH onto
        // ICON_HEALTH_50_75.
        Res.addResource("ICON_HEALTH_75_100", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_health_75_100), (int) Screen.adjustWidth(75f), (int) Screen.adjustWidth(75f), true));
        Res.addResource("ICON_HEALTH_50_100", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_health_50_100), (int) Screen.adjustWidth(75f), (int) Screen.adjustWidth(75f), true));
        Res.addResource("ICON_HEALTH_50_75", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_health_50_75), (int) Screen.adjustWidth(75f), (int) Screen.adjustWidth(75f), true));
        Res.addResource("ICON_HEALTH_25_100", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_health_25_100), (int) Screen.adjustWidth(75f), (int) Screen.adjustWidth(75f), true));
        Res.addResource("ICON_HEALTH_25_75", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_health_25_75), (int) Screen.adjustWidth(75f), (int) Screen.adjustWidth(75f), true));
        Res.addResource("ICON_HEALTH_25_50", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_health_25_50), (int) Screen.adjustWidth(75f), (int) Screen.adjustWidth(75f), true));
        Res.addResource("ICON_HEALTH_0_100", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_health_0_100), (int) Screen.adjustWidth(75f), (int) Screen.adjustWidth(75f), true));
        Res.addResource("ICON_HEALTH_0_75", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_health_0_75), (int) Screen.adjustWidth(75f), (int) Screen.adjustWidth(75f), true));
        Res.addResource("ICON_HEALTH_0_50", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_health_0_50), (int) Screen.adjustWidth(75f), (int) Screen.adjustWidth(75f), true));
        Res.addResource("ICON_HEALTH_0_25", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_health_0_25), (int) Screen.adjustWidth(75f), (int) Screen.adjustWidth(75f), true));
        Res.addResource("ICON_HEALTH_0", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_health_0), (int) Screen.adjustWidth(75f), (int) Screen.adjustWidth(75f), true));

        // The shield set matches the health set key for key, with SHIELD in place of HEALTH and
        // the same eleven ranges.
        Res.addResource("ICON_SHIELD_75_100", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_shield_75_100), (int) Screen.adjustWidth(75f), (int) Screen.adjustWidth(75f), true));
        Res.addResource("ICON_SHIELD_50_100", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_shield_50_100), (int) Screen.adjustWidth(75f), (int) Screen.adjustWidth(75f), true));
        Res.addResource("ICON_SHIELD_50_75", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_shield_50_75), (int) Screen.adjustWidth(75f), (int) Screen.adjustWidth(75f), true));
        Res.addResource("ICON_SHIELD_25_100", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_shield_25_100), (int) Screen.adjustWidth(75f), (int) Screen.adjustWidth(75f), true));
        Res.addResource("ICON_SHIELD_25_75", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_shield_25_75), (int) Screen.adjustWidth(75f), (int) Screen.adjustWidth(75f), true));
        Res.addResource("ICON_SHIELD_25_50", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_shield_25_50), (int) Screen.adjustWidth(75f), (int) Screen.adjustWidth(75f), true));
        Res.addResource("ICON_SHIELD_0_100", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_shield_0_100), (int) Screen.adjustWidth(75f), (int) Screen.adjustWidth(75f), true));
        Res.addResource("ICON_SHIELD_0_75", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_shield_0_75), (int) Screen.adjustWidth(75f), (int) Screen.adjustWidth(75f), true));
        Res.addResource("ICON_SHIELD_0_50", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_shield_0_50), (int) Screen.adjustWidth(75f), (int) Screen.adjustWidth(75f), true));
        Res.addResource("ICON_SHIELD_0_25", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_shield_0_25), (int) Screen.adjustWidth(75f), (int) Screen.adjustWidth(75f), true));
        Res.addResource("ICON_SHIELD_0", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_shield_0), (int) Screen.adjustWidth(75f), (int) Screen.adjustWidth(75f), true));

        // The range icons cover three single ranges, their combinations and an out-of-range icon.
        // ICON_CLOSEST and ICON_FURTHEST later reuse the short and long range keys.
        Res.addResource("ICON_SHORT_RANGE", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_short_range), (int) Screen.adjustWidth(75f), (int) Screen.adjustWidth(75f), true));
        Res.addResource("ICON_MEDIUM_RANGE", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_medium_range), (int) Screen.adjustWidth(75f), (int) Screen.adjustWidth(75f), true));
        Res.addResource("ICON_LONG_RANGE", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_long_range), (int) Screen.adjustWidth(75f), (int) Screen.adjustWidth(75f), true));
        Res.addResource("ICON_SHORT_MEDIUM_RANGE", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_short_medium_range), (int) Screen.adjustWidth(75f), (int) Screen.adjustWidth(75f), true));
        Res.addResource("ICON_SHORT_LONG_RANGE", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_short_long_range), (int) Screen.adjustWidth(75f), (int) Screen.adjustWidth(75f), true));
        Res.addResource("ICON_MEDIUM_LONG_RANGE", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_medium_long_range), (int) Screen.adjustWidth(75f), (int) Screen.adjustWidth(75f), true));
        Res.addResource("ICON_SHORT_MEDIUM_LONG_RANGE", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_short_medium_long_range), (int) Screen.adjustWidth(75f), (int) Screen.adjustWidth(75f), true));
        Res.addResource("ICON_OUT_OF_RANGE", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_out_of_range), (int) Screen.adjustWidth(75f), (int) Screen.adjustWidth(75f), true));

        // The small variants decode the same drawables as the 75-unit set and scale them to 50 by
        // 50, so each small key differs from its large key only in size.
        Res.addResource("ICON_SMALL_SELF", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_self), (int) Screen.adjustWidth(50f), (int) Screen.adjustWidth(50f), true));
        Res.addResource("ICON_SMALL_ALLY", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_ally), (int) Screen.adjustWidth(50f), (int) Screen.adjustWidth(50f), true));
        Res.addResource("ICON_SMALL_ENEMY", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_enemy), (int) Screen.adjustWidth(50f), (int) Screen.adjustWidth(50f), true));
        Res.addResource("ICON_SMALL_ENEMY_BASE", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_enemy_base), (int) Screen.adjustWidth(50f), (int) Screen.adjustWidth(50f), true));
        Res.addResource("ICON_SMALL_OUR_BASE", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_our_base), (int) Screen.adjustWidth(50f), (int) Screen.adjustWidth(50f), true));
        Res.addResource("ICON_SMALL_RESOURCE", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_resource), (int) Screen.adjustWidth(50f), (int) Screen.adjustWidth(50f), true));
        Res.addResource("ICON_SMALL_CATCH", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_catch_resource), (int) Screen.adjustWidth(50f), (int) Screen.adjustWidth(50f), true));
        Res.addResource("ICON_SMALL_DROP", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_drop_resource), (int) Screen.adjustWidth(50f), (int) Screen.adjustWidth(50f), true));
        Res.addResource("ICON_SMALL_SECURE", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_secure_resource), (int) Screen.adjustWidth(50f), (int) Screen.adjustWidth(50f), true));
        Res.addResource("ICON_SMALL_CARRYING_RESOURCE", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_carrying_resource), (int) Screen.adjustWidth(50f), (int) Screen.adjustWidth(50f), true));
        Res.addResource("ICON_SMALL_IDLE", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_idle), (int) Screen.adjustWidth(50f), (int) Screen.adjustWidth(50f), true));
        Res.addResource("ICON_SMALL_MOVE", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_move), (int) Screen.adjustWidth(50f), (int) Screen.adjustWidth(50f), true));
        Res.addResource("ICON_SMALL_FLEE", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_flee), (int) Screen.adjustWidth(50f), (int) Screen.adjustWidth(50f), true));
        Res.addResource("ICON_SMALL_SHOOT", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_shoot), (int) Screen.adjustWidth(50f), (int) Screen.adjustWidth(50f), true));
        Res.addResource("ICON_SMALL_EXIST", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_exist), (int) Screen.adjustWidth(50f), (int) Screen.adjustWidth(50f), true));
        Res.addResource("ICON_SMALL_NOT_EXIST", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_not_exist), (int) Screen.adjustWidth(50f), (int) Screen.adjustWidth(50f), true));
        Res.addResource("ICON_SMALL_ANY", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_any), (int) Screen.adjustWidth(50f), (int) Screen.adjustWidth(50f), true));
        Res.addResource("ICON_SMALL_ALL", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_all), (int) Screen.adjustWidth(50f), (int) Screen.adjustWidth(50f), true));

        // Small health icons repeat the large health keys with ICON_SMALL_ in front, and
        // resourceNodeIconSmall maps the percent names onto them in the same way.
        Res.addResource("ICON_SMALL_HEALTH_75_100", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_health_75_100), (int) Screen.adjustWidth(50f), (int) Screen.adjustWidth(50f), true));
        Res.addResource("ICON_SMALL_HEALTH_50_100", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_health_50_100), (int) Screen.adjustWidth(50f), (int) Screen.adjustWidth(50f), true));
        Res.addResource("ICON_SMALL_HEALTH_50_75", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_health_50_75), (int) Screen.adjustWidth(50f), (int) Screen.adjustWidth(50f), true));
        Res.addResource("ICON_SMALL_HEALTH_25_100", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_health_25_100), (int) Screen.adjustWidth(50f), (int) Screen.adjustWidth(50f), true));
        Res.addResource("ICON_SMALL_HEALTH_25_75", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_health_25_75), (int) Screen.adjustWidth(50f), (int) Screen.adjustWidth(50f), true));
        Res.addResource("ICON_SMALL_HEALTH_25_50", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_health_25_50), (int) Screen.adjustWidth(50f), (int) Screen.adjustWidth(50f), true));
        Res.addResource("ICON_SMALL_HEALTH_0_100", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_health_0_100), (int) Screen.adjustWidth(50f), (int) Screen.adjustWidth(50f), true));
        Res.addResource("ICON_SMALL_HEALTH_0_75", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_health_0_75), (int) Screen.adjustWidth(50f), (int) Screen.adjustWidth(50f), true));
        Res.addResource("ICON_SMALL_HEALTH_0_50", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_health_0_50), (int) Screen.adjustWidth(50f), (int) Screen.adjustWidth(50f), true));
        Res.addResource("ICON_SMALL_HEALTH_0_25", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_health_0_25), (int) Screen.adjustWidth(50f), (int) Screen.adjustWidth(50f), true));
        Res.addResource("ICON_SMALL_HEALTH_0", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_health_0), (int) Screen.adjustWidth(50f), (int) Screen.adjustWidth(50f), true));

        Res.addResource("ICON_SMALL_SHIELD_75_100", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_shield_75_100), (int) Screen.adjustWidth(50f), (int) Screen.adjustWidth(50f), true));
        Res.addResource("ICON_SMALL_SHIELD_50_100", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_shield_50_100), (int) Screen.adjustWidth(50f), (int) Screen.adjustWidth(50f), true));
        Res.addResource("ICON_SMALL_SHIELD_50_75", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_shield_50_75), (int) Screen.adjustWidth(50f), (int) Screen.adjustWidth(50f), true));
        Res.addResource("ICON_SMALL_SHIELD_25_100", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_shield_25_100), (int) Screen.adjustWidth(50f), (int) Screen.adjustWidth(50f), true));
        Res.addResource("ICON_SMALL_SHIELD_25_75", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_shield_25_75), (int) Screen.adjustWidth(50f), (int) Screen.adjustWidth(50f), true));
        Res.addResource("ICON_SMALL_SHIELD_25_50", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_shield_25_50), (int) Screen.adjustWidth(50f), (int) Screen.adjustWidth(50f), true));
        Res.addResource("ICON_SMALL_SHIELD_0_100", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_shield_0_100), (int) Screen.adjustWidth(50f), (int) Screen.adjustWidth(50f), true));
        Res.addResource("ICON_SMALL_SHIELD_0_75", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_shield_0_75), (int) Screen.adjustWidth(50f), (int) Screen.adjustWidth(50f), true));
        Res.addResource("ICON_SMALL_SHIELD_0_50", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_shield_0_50), (int) Screen.adjustWidth(50f), (int) Screen.adjustWidth(50f), true));
        Res.addResource("ICON_SMALL_SHIELD_0_25", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_shield_0_25), (int) Screen.adjustWidth(50f), (int) Screen.adjustWidth(50f), true));
        Res.addResource("ICON_SMALL_SHIELD_0", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_shield_0), (int) Screen.adjustWidth(50f), (int) Screen.adjustWidth(50f), true));

        // Small range icons mirror the large range set, so ICON_SMALL_CLOSEST and
        // ICON_SMALL_FURTHEST can reuse these keys.
        Res.addResource("ICON_SMALL_SHORT_RANGE", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_short_range), (int) Screen.adjustWidth(50f), (int) Screen.adjustWidth(50f), true));
        Res.addResource("ICON_SMALL_MEDIUM_RANGE", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_medium_range), (int) Screen.adjustWidth(50f), (int) Screen.adjustWidth(50f), true));
        Res.addResource("ICON_SMALL_LONG_RANGE", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_long_range), (int) Screen.adjustWidth(50f), (int) Screen.adjustWidth(50f), true));
        Res.addResource("ICON_SMALL_SHORT_MEDIUM_RANGE", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_short_medium_range), (int) Screen.adjustWidth(50f), (int) Screen.adjustWidth(50f), true));
        Res.addResource("ICON_SMALL_SHORT_LONG_RANGE", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_short_long_range), (int) Screen.adjustWidth(50f), (int) Screen.adjustWidth(50f), true));
        Res.addResource("ICON_SMALL_MEDIUM_LONG_RANGE", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_medium_long_range), (int) Screen.adjustWidth(50f), (int) Screen.adjustWidth(50f), true));
        Res.addResource("ICON_SMALL_SHORT_MEDIUM_LONG_RANGE", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_short_medium_long_range), (int) Screen.adjustWidth(50f), (int) Screen.adjustWidth(50f), true));
        Res.addResource("ICON_SMALL_OUT_OF_RANGE", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_out_of_range), (int) Screen.adjustWidth(50f), (int) Screen.adjustWidth(50f), true));

        // DIALOG NODE
        Res.addResource("COLOR_WHITE_2000_100", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.color_white), (int) Screen.adjustWidth(2000f), (int) Screen.adjustHeight(100f), true));

        // multiplayer
        Res.addResource("FINDMATCH", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.findmatch), (int) Screen.adjustWidth(100f), (int) Screen.adjustHeight(100f), true));
        // The multiplayer icons are 100 by 100 design units, but their height goes through
        // adjustHeight. They come out square only where the two adjusters return the same value
        // for 100.
        Res.addResource("LEADERBOARD", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.leaderboard), (int) Screen.adjustWidth(100f), (int) Screen.adjustHeight(100f), true));
        Res.addResource("STATS", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.stats), (int) Screen.adjustWidth(100f), (int) Screen.adjustHeight(100f), true));
        Res.addResource("HISTORY", Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.history), (int) Screen.adjustWidth(100f), (int) Screen.adjustHeight(100f), true));

    }

    /**
     * Adds the names used by general dialogs and the main menu. DIALOG_BG points at the 1200 by
     * 500 blue glass panel and DIALOG_BTN at the 300 by 100 one.
     */
    public static void resourceMainMenu() {
        // program
        Res.addAlias("HELP", "HELP");
        Res.addAlias("DIALOG_BG", "GLASS_PANEL_BLUE_1200_500");
        Res.addAlias("DIALOG_BTN", "GLASS_PANEL_BLUE_300_100");

        // mainmenu
        Res.addAlias("MAINMENU_BG", "MAINMENU_BG");
        // The normal and clicked menu buttons point at blue and red keys of the same 500 by 125
        // design size, so swapping them on press does not change the button's size.
        Res.addAlias("MAINMENU_MENU", "GLASS_PANEL_BLUE_500_125");
        Res.addAlias("MAINMENU_MENU_CLICKED", "GLASS_PANEL_RED_500_125");
    }

    /**
     * Adds the story-mode names. The menu tile aliases point at the MENU_ARENA pair registered at
     * 200 by 200.
     */
    public static void resourceStoryMode() {
        // storymode
        Res.addAlias("STORYMODE_BG", "STORYMODE_BG");
        Res.addAlias("STORYMODE_TITLE", "STORYMODE_TITLE");
        // STORYMODE_MENU and STORYMODE_MENU_LOCKED are the two states of one tile and share a
        // pixel size.
        Res.addAlias("STORYMODE_MENU", "MENU_ARENA");
        Res.addAlias("STORYMODE_MENU_LOCKED", "MENU_ARENA_LOCKED");
    }

    /**
     * Adds the names for the arena setup screen, the arena itself, the timer and the playback
     * controls. Most are identity aliases, where the name and the key are the same string.
     */
    public static void resourceArena() {
        // loading screen
        Res.addAlias("LOADING", "LOADING");

        // systemai
        Res.addAlias("ARENASETTING_BG", "ARENASETTING_BG");
        // The setup screen borrows the editor's node bitmaps: the bot marker uses the 150 circle
        // and the start button its blue counterpart.
        Res.addAlias("BOT_CIRCLE", "NODE_CIRCLE_150_150");
        // MENU_SYSTEMAI and its clicked form point at the plain and blue 800 by 120 long bars, so
        // a selected row keeps its size.
        Res.addAlias("MENU_SYSTEMAI", "NODE_LONG_ACTION_800_120");
        Res.addAlias("MENU_SYSTEMAI_CLICKED", "NODE_LONG_ACTION_BLUE_800_120");
        Res.addAlias("BUTTON_SEE_ARENA", "NODE_ACTION_BLUE_400_100");
        Res.addAlias("BUTTON_START_GAME", "NODE_CIRCLE_BLUE_150_150");
        // PANEL_SYSTEMAI points at the square 1000 by 1000 box, not the 1600- or 400-wide boxes
        // the editor uses.
        Res.addAlias("PANEL_SYSTEMAI", "BOX_1000_1000");

        // arena
        Res.addAlias("ARENA_GRID", "ARENA_GRID");
        Res.addAlias("WARNING_TOP", "WARNING_TOP");
        Res.addAlias("WARNING_BOTTOM", "WARNING_BOTTOM");
        Res.addAlias("WARNING_RIGHT", "WARNING_RIGHT");
        Res.addAlias("WARNING_LEFT", "WARNING_LEFT");
        Res.addAlias("BOT_BLUE", "BOT_BLUE");
        Res.addAlias("BOT_GREEN", "BOT_GREEN");
        Res.addAlias("BOT_RED", "BOT_RED");
        Res.addAlias("BOT_YELLOW", "BOT_YELLOW");
        Res.addAlias("BASE_BLUE", "BASE_BLUE");
        Res.addAlias("BASE_GREEN", "BASE_GREEN");
        Res.addAlias("BASE_RED", "BASE_RED");
        Res.addAlias("BASE_YELLOW", "BASE_YELLOW");
        Res.addAlias("RESOURCE", "RESOURCE");
        Res.addAlias("BRING_RESOURCE", "BRING_RESOURCE");
        Res.addAlias("EXPLOSIVE_1", "EXPLOSIVE_1");
        Res.addAlias("EXPLOSIVE_2", "EXPLOSIVE_2");
        Res.addAlias("EXPLOSIVE_3", "EXPLOSIVE_3");
        Res.addAlias("EXPLOSIVE_4", "EXPLOSIVE_4");
        Res.addAlias("EXPLOSIVE_5", "EXPLOSIVE_5");
        // The LASER_* names point at BULLET_* keys, so a request for LASER_BLUE gets the bitmap
        // decoded from bullet_blue at 16 by 28.
        Res.addAlias("LASER_BLUE", "BULLET_BLUE");
        Res.addAlias("LASER_GREEN", "BULLET_GREEN");
        Res.addAlias("LASER_RED", "BULLET_RED");
        Res.addAlias("LASER_YELLOW", "BULLET_YELLOW");

        // Bot icons are aliased under their own key names, alongside the full-size BOT_* sprites.
        Res.addAlias("ICON_BOT_BLUE", "ICON_BOT_BLUE");
        Res.addAlias("ICON_BOT_GREEN", "ICON_BOT_GREEN");
        Res.addAlias("ICON_BOT_RED", "ICON_BOT_RED");
        Res.addAlias("ICON_BOT_YELLOW", "ICON_BOT_YELLOW");

        // number
        Res.addAlias("DISPLAY_TIME", "DISPLAY_TIME");
        Res.addAlias("NUM_0", "NUM_0");
        Res.addAlias("NUM_1", "NUM_1");
        Res.addAlias("NUM_2", "NUM_2");
        Res.addAlias("NUM_3", "NUM_3");
        Res.addAlias("NUM_4", "NUM_4");
        Res.addAlias("NUM_5", "NUM_5");
        Res.addAlias("NUM_6", "NUM_6");
        Res.addAlias("NUM_7", "NUM_7");
        Res.addAlias("NUM_8", "NUM_8");
        Res.addAlias("NUM_9", "NUM_9");
        Res.addAlias("NUM_T2", "NUM_T2");

        // mybots info
        Res.addAlias("BUTTON_PAUSE", "BUTTON_PAUSE");
        Res.addAlias("BUTTON_PLAY", "BUTTON_PLAY");
        Res.addAlias("BUTTON_SKIP", "BUTTON_SKIP");
        Res.addAlias("BUTTON_FF", "BUTTON_FF");
        Res.addAlias("DOT_GRAY", "DOT_GRAY");
        Res.addAlias("DOT_YELLOW", "DOT_YELLOW");

        // SHIELD_1 to SHIELD_3 are aliased under their key names, keeping the numbered scheme used
        // for the explosion frames.
        Res.addAlias("SHIELD_1", "SHIELD_1");
        Res.addAlias("SHIELD_2", "SHIELD_2");
        Res.addAlias("SHIELD_3", "SHIELD_3");
    }

    /**
     * Adds the multiplayer names. BATTLE1 points at the red 1600 by 200 key, made from
     * node_long_action, and BATTLE2 at the blue one.
     */
    public static void resourceMultiplayer() {
        // leaderboard
        Res.addAlias("FINDMATCH", "FINDMATCH");
        Res.addAlias("LEADERBOARD", "LEADERBOARD");
        Res.addAlias("STATS", "STATS");
        Res.addAlias("HISTORY", "HISTORY");
        // BGID uses the 800 by 200 blue glass panel.
        Res.addAlias("BGID", "GLASS_PANEL_BLUE_800_200");
        Res.addAlias("BATTLE1", "GLASS_PANEL_RED_1600_200");
        Res.addAlias("BATTLE2", "GLASS_PANEL_BLUE_1600_200");

        // The two leaderboard row styles are the 1600 by 100 pair, plain and blue.
        Res.addAlias("LEADERBOARDRANK1", "GLASS_PANEL_1600_100");
        Res.addAlias("LEADERBOARDRANK2", "GLASS_PANEL_BLUE_1600_100");
    }

    /**
     * Adds the tutorial names: the cursor, the dialog box and speaker image, the grass backdrop,
     * the health and shield bar pieces, and the skip button background.
     */
    public static void resourceTutorial() {
        Res.addAlias("CURSOR_TUTORIAL", "CURSOR_TUTORIAL");

        // dialog
        Res.addAlias("DIALOG_TEXT", "DIALOG_TEXT_2000_400");
        Res.addAlias("TORBOT", "TORBOT");
        Res.addAlias("MINITRIANGLE", "MINITRIANGLE");
        Res.addAlias("GRASS", "GRASS");
        // HEALTH_LEFT, HEALTH_MID and HEALTH_RIGHT point at the red loading-bar pieces. Their caps
        // are 12 units wide and the middle piece 100, all 50 tall.
        Res.addAlias("HEALTH_LEFT", "LOADING_RED_LEFT");
        Res.addAlias("HEALTH_MID", "LOADING_RED_MID");
        Res.addAlias("HEALTH_RIGHT", "LOADING_RED_RIGHT");

        // The SHIELD_* pieces use the blue loading bar with the same three widths as the health
        // pieces.
        Res.addAlias("SHIELD_LEFT", "LOADING_BLUE_LEFT");
        Res.addAlias("SHIELD_MID", "LOADING_BLUE_MID");
        Res.addAlias("SHIELD_RIGHT", "LOADING_BLUE_RIGHT");

        // BG_SKIP shares NODE_ACTION_400_100 with DIALOGNODE_DONE.
        Res.addAlias("BG_SKIP", "NODE_ACTION_400_100");
    }

    /**
     * Adds the AI editor names. Each menu has a plain and a CLICKED name, pointing at plain and
     * blue bitmaps of the same design size.
     */
    public static void resourceAIEditor() {
        // aieditor
        Res.addAlias("AIEDITOR_BG", "AIEDITOR_BG");
        // The left panel is 400 and the right panel 1600 design units wide, both 1000 tall, so
        // side by side they span 2000.
        Res.addAlias("AIEDITOR_PANEL_LEFT", "BOX2_400_1000");
        Res.addAlias("AIEDITOR_PANEL_RIGHT", "BOX1_1600_1000");
        // Menu rows use the 1400 by 120 long bars, and the clicked row swaps to the blue bar of
        // the same size.
        Res.addAlias("AIEDITOR_MENU", "NODE_LONG_ACTION_1400_120");
        Res.addAlias("AIEDITOR_MENU_CLICKED", "NODE_LONG_ACTION_BLUE_1400_120");
        Res.addAlias("AIEDITOR_MENU1", "NODE_CIRCLE_150_150");
        Res.addAlias("AIEDITOR_MENU1_CLICKED", "NODE_CIRCLE_BLUE_150_150");

        // The add, rename, edit, copy and delete names point at the 75 by 75 icon keys.
        Res.addAlias("AIEDITOR_ADD", "ICON_ADD");

        Res.addAlias("AIEDITOR_RENAME", "ICON_RENAME");
        Res.addAlias("AIEDITOR_EDIT", "ICON_EDIT");
        Res.addAlias("AIEDITOR_COPY", "ICON_COPY");
        Res.addAlias("AIEDITOR_DELETE", "ICON_DELETE");

        // The slider's top, middle and bottom point at the blue pieces, and SLIDER_GRAY at the
        // gray middle piece, all 50 by 12.
        Res.addAlias("SLIDER_TOP", "SLIDER_BLUE_TOP");
        Res.addAlias("SLIDER_MID", "SLIDER_BLUE_MID");
        Res.addAlias("SLIDER_BOTTOM", "SLIDER_BLUE_BOTTOM");
        Res.addAlias("SLIDER_GRAY", "SLIDER_GRAY_MID");
    }

    /**
     * Adds the AI tree editor names. Each node kind gets a plain and a CLICKED name pointing at a
     * plain and a blue bitmap of one design size.
     */
    public static void resourceAITree() {
        // AITree
        Res.addAlias("AITREE_BG", "AITREE_BG");
        // The root, action and decision nodes all use 500 by 200 keys, so nodes of different kinds
        // share a footprint.
        Res.addAlias("AITREE_NODE_ROOT", "NODE_ROOT_500_200");
        Res.addAlias("AITREE_NODE_ROOT_CLICKED", "NODE_ROOT_BLUE_500_200");
        Res.addAlias("AITREE_NODE_CONNECTOR", "NODE_CIRCLE_150_150");
        Res.addAlias("AITREE_NODE_CONNECTOR_CLICKED", "NODE_CIRCLE_BLUE_150_150");
        Res.addAlias("AITREE_NODE_ACTION", "NODE_ACTION_500_200");
        Res.addAlias("AITREE_NODE_ACTION_CLICKED", "NODE_ACTION_BLUE_500_200");
        Res.addAlias("AITREE_NODE_DECISION", "NODE_DECISION_500_200");
        Res.addAlias("AITREE_NODE_DECISION_CLICKED", "NODE_DECISION_BLUE_500_200");
        // AITREE_CIRCLE uses the 50 by 50 circle, a third of the 150 size the connector uses.
        Res.addAlias("AITREE_CIRCLE", "NODE_CIRCLE_50_50");
        Res.addAlias("AITREE_MENU", "NODE_CIRCLE_150_150");
        Res.addAlias("AITREE_MENU_CLICKED", "NODE_CIRCLE_BLUE_150_150");
        Res.addAlias("AITREE_INFO", "AITREE_INFO");
        // AITREE_X reuses the 75 by 75 ic_not key, also named DIALOGNODE_NOT_NORMAL below.
        Res.addAlias("AITREE_X", "ICON_NOT_75_75");
        Res.addAlias("AITREE_SAVE", "ICON_SAVE");
    }

    /**
     * Adds the names for the node dialog. Several point at the same keys as the AITree group, so a
     * node drawn in the tree and in the dialog uses one bitmap key.
     */
    public static void resourceDialogNode() {
        // dialognode
        Res.addAlias("DIALOGNODE_TITLE", "COLOR_WHITE_2000_100");

        // BGHALF and BGFULL are node_action at 2000 wide and 450 or 1150 tall.
        Res.addAlias("DIALOGNODE_BGHALF", "NODE_ACTION_2000_450");
        Res.addAlias("DIALOGNODE_BGFULL", "NODE_ACTION_2000_1150");
        Res.addAlias("DIALOGNODE_ACTION", "NODE_ACTION_500_200");
        Res.addAlias("DIALOGNODE_DECISION", "NODE_DECISION_500_200");

        Res.addAlias("DIALOGNODE_CONNECTOR", "NODE_CIRCLE_150_150");
        Res.addAlias("DIALOGNODE_ROOT", "NODE_ROOT_500_200");
        Res.addAlias("DIALOGNODE_LONGMENU", "NODE_LONG_ACTION_1400_120");
        Res.addAlias("DIALOGNODE_LONGMENU_CLICKED", "NODE_LONG_ACTION_BLUE_1400_120");
        // The option buttons use root-node bitmaps at 300 and 700 design width, both 200 tall.
        Res.addAlias("DIALOGNODE_OPTION", "NODE_ROOT_300_200");
        Res.addAlias("DIALOGNODE_OPTION1", "NODE_ROOT_700_200");
        // The three icon-background states point at plain, blue and red node_action keys, all at
        // 200 by 200.
        Res.addAlias("DIALOGNODE_BGICON", "NODE_ACTION_200_200");
        Res.addAlias("DIALOGNODE_BGICON_CLICKED", "NODE_ACTION_BLUE_200_200");
        Res.addAlias("DIALOGNODE_BGICON_CLICKED2", "NODE_ACTION_RED_200_200");
        // DIALOGNODE_DONE and DIALOGNODE_DONE_CLICKED2 are the plain and blue 400 by 100
        // node_action keys.
        Res.addAlias("DIALOGNODE_DONE", "NODE_ACTION_400_100");
        Res.addAlias("DIALOGNODE_DONE_CLICKED2", "NODE_ACTION_BLUE_400_100");
        // The not marker comes at two sizes, pointing at the 75 and 50 ic_not keys.
        Res.addAlias("DIALOGNODE_NOT_NORMAL", "ICON_NOT_75_75");
        Res.addAlias("DIALOGNODE_NOT_SMALL", "ICON_NOT_50_50");
    }

    /**
     * Adds the large node icon names. Most are identity aliases, and some give a second name to an
     * existing key.
     */
    public static void resourceNodeIcon() {
        // node icon
        Res.addAlias("ICON_SELF", "ICON_SELF");
        Res.addAlias("ICON_ALLY", "ICON_ALLY");
        Res.addAlias("ICON_ENEMY", "ICON_ENEMY");
        Res.addAlias("ICON_ENEMY_BASE", "ICON_ENEMY_BASE");
        Res.addAlias("ICON_OUR_BASE", "ICON_OUR_BASE");
        Res.addAlias("ICON_RESOURCE", "ICON_RESOURCE");
        Res.addAlias("ICON_CATCH", "ICON_CATCH");
        Res.addAlias("ICON_DROP", "ICON_DROP");
        Res.addAlias("ICON_SECURE", "ICON_SECURE");
        Res.addAlias("ICON_CARRYING_RESOURCE", "ICON_CARRYING_RESOURCE");
        Res.addAlias("ICON_IDLE", "ICON_IDLE");
        Res.addAlias("ICON_MOVE", "ICON_MOVE");
        Res.addAlias("ICON_FLEE", "ICON_FLEE");
        Res.addAlias("ICON_SHOOT", "ICON_SHOOT");

        // ICON_CLOSEST reuses the short-range key and ICON_FURTHEST the long-range key, so no
        // separate bitmaps exist for them.
        Res.addAlias("ICON_CLOSEST", "ICON_SHORT_RANGE");
        Res.addAlias("ICON_FURTHEST", "ICON_LONG_RANGE");

        // ICON_LOWEST_HEALTH and ICON_LOWEST_SHIELD point at the empty icons, ICON_HEALTH_0 and
        // ICON_SHIELD_0.
        Res.addAlias("ICON_LOWEST_HEALTH", "ICON_HEALTH_0");
        Res.addAlias("ICON_LOWEST_SHIELD", "ICON_SHIELD_0");
        // The strongest names point at the 0-to-100 keys, the same keys that ICON_0%-100%_HEALTH
        // and ICON_0%-100%_SHIELD use below.
        Res.addAlias("ICON_STRONGEST_HEALTH", "ICON_HEALTH_0_100");
        Res.addAlias("ICON_STRONGEST_SHIELD", "ICON_SHIELD_0_100");

        Res.addAlias("ICON_EXIST", "ICON_EXIST");
        Res.addAlias("ICON_NOT_EXIST", "ICON_NOT_EXIST");
        Res.addAlias("ICON_ANY", "ICON_ANY");
        Res.addAlias("ICON_ALL", "ICON_ALL");

        // Percent names map onto range keys. For example, "ICON_25%-75%_HEALTH" resolves to
        // ICON_HEALTH_25_75, and "ICON_0%_HEALTH" to ICON_HEALTH_0.
        Res.addAlias("ICON_75%-100%_HEALTH", "ICON_HEALTH_75_100");
        Res.addAlias("ICON_50%-100%_HEALTH", "ICON_HEALTH_50_100");
        Res.addAlias("ICON_50%-75%_HEALTH", "ICON_HEALTH_50_75");
        Res.addAlias("ICON_25%-100%_HEALTH", "ICON_HEALTH_25_100");
        Res.addAlias("ICON_25%-75%_HEALTH", "ICON_HEALTH_25_75");
        Res.addAlias("ICON_25%-50%_HEALTH", "ICON_HEALTH_25_50");
        Res.addAlias("ICON_0%-100%_HEALTH", "ICON_HEALTH_0_100");
        Res.addAlias("ICON_0%-75%_HEALTH", "ICON_HEALTH_0_75");
        Res.addAlias("ICON_0%-50%_HEALTH", "ICON_HEALTH_0_50");
        Res.addAlias("ICON_0%-25%_HEALTH", "ICON_HEALTH_0_25");
        Res.addAlias("ICON_0%_HEALTH", "ICON_HEALTH_0");

        // The shield names follow the health pattern exactly, with SHIELD in both the name and the
        // key.
        Res.addAlias("ICON_75%-100%_SHIELD", "ICON_SHIELD_75_100");
        Res.addAlias("ICON_50%-100%_SHIELD", "ICON_SHIELD_50_100");
        Res.addAlias("ICON_50%-75%_SHIELD", "ICON_SHIELD_50_75");
        Res.addAlias("ICON_25%-100%_SHIELD", "ICON_SHIELD_25_100");
        Res.addAlias("ICON_25%-75%_SHIELD", "ICON_SHIELD_25_75");
        Res.addAlias("ICON_25%-50%_SHIELD", "ICON_SHIELD_25_50");
        Res.addAlias("ICON_0%-100%_SHIELD", "ICON_SHIELD_0_100");
        Res.addAlias("ICON_0%-75%_SHIELD", "ICON_SHIELD_0_75");
        Res.addAlias("ICON_0%-50%_SHIELD", "ICON_SHIELD_0_50");
        Res.addAlias("ICON_0%-25%_SHIELD", "ICON_SHIELD_0_25");
        Res.addAlias("ICON_0%_SHIELD", "ICON_SHIELD_0");

        // The range names are identity aliases of the range keys registered at 75 by 75.
        Res.addAlias("ICON_SHORT_RANGE", "ICON_SHORT_RANGE");
        Res.addAlias("ICON_MEDIUM_RANGE", "ICON_MEDIUM_RANGE");
        Res.addAlias("ICON_LONG_RANGE", "ICON_LONG_RANGE");
        Res.addAlias("ICON_SHORT_MEDIUM_RANGE", "ICON_SHORT_MEDIUM_RANGE");
        Res.addAlias("ICON_SHORT_LONG_RANGE", "ICON_SHORT_LONG_RANGE");
        Res.addAlias("ICON_MEDIUM_LONG_RANGE", "ICON_MEDIUM_LONG_RANGE");
        Res.addAlias("ICON_SHORT_MEDIUM_LONG_RANGE", "ICON_SHORT_MEDIUM_LONG_RANGE");
        Res.addAlias("ICON_OUT_OF_RANGE", "ICON_OUT_OF_RANGE");
    }

    /**
     * Mirrors resourceNodeIcon with the ICON_SMALL_ prefix on both sides, pointing at the 50 by 50
     * keys.
     */
    public static void resourceNodeIconSmall() {
        Res.addAlias("ICON_SMALL_SELF", "ICON_SMALL_SELF");
        Res.addAlias("ICON_SMALL_ALLY", "ICON_SMALL_ALLY");
        Res.addAlias("ICON_SMALL_ENEMY", "ICON_SMALL_ENEMY");
        Res.addAlias("ICON_SMALL_ENEMY_BASE", "ICON_SMALL_ENEMY_BASE");
        Res.addAlias("ICON_SMALL_OUR_BASE", "ICON_SMALL_OUR_BASE");
        Res.addAlias("ICON_SMALL_RESOURCE", "ICON_SMALL_RESOURCE");
        Res.addAlias("ICON_SMALL_CATCH", "ICON_SMALL_CATCH");
        Res.addAlias("ICON_SMALL_DROP", "ICON_SMALL_DROP");
        Res.addAlias("ICON_SMALL_SECURE", "ICON_SMALL_SECURE");
        Res.addAlias("ICON_SMALL_CARRYING_RESOURCE", "ICON_SMALL_CARRYING_RESOURCE");
        Res.addAlias("ICON_SMALL_IDLE", "ICON_SMALL_IDLE");
        Res.addAlias("ICON_SMALL_MOVE", "ICON_SMALL_MOVE");
        Res.addAlias("ICON_SMALL_FLEE", "ICON_SMALL_FLEE");
        Res.addAlias("ICON_SMALL_SHOOT", "ICON_SMALL_SHOOT");

        // As in the large set, CLOSEST and FURTHEST reuse the short and long range keys.
        Res.addAlias("ICON_SMALL_CLOSEST", "ICON_SMALL_SHORT_RANGE");
        Res.addAlias("ICON_SMALL_FURTHEST", "ICON_SMALL_LONG_RANGE");

        // The lowest names point at the empty small icons and the strongest at the 0-to-100 small
        // keys.
        Res.addAlias("ICON_SMALL_LOWEST_HEALTH", "ICON_SMALL_HEALTH_0");
        Res.addAlias("ICON_SMALL_LOWEST_SHIELD", "ICON_SMALL_SHIELD_0");
        Res.addAlias("ICON_SMALL_STRONGEST_HEALTH", "ICON_SMALL_HEALTH_0_100");
        Res.addAlias("ICON_SMALL_STRONGEST_SHIELD", "ICON_SMALL_SHIELD_0_100");

        Res.addAlias("ICON_SMALL_EXIST", "ICON_SMALL_EXIST");
        Res.addAlias("ICON_SMALL_NOT_EXIST", "ICON_SMALL_NOT_EXIST");
        Res.addAlias("ICON_SMALL_ANY", "ICON_SMALL_ANY");
        Res.addAlias("ICON_SMALL_ALL", "ICON_SMALL_ALL");

        // For example, "ICON_SMALL_50%-75%_HEALTH" resolves to ICON_SMALL_HEALTH_50_75.
        Res.addAlias("ICON_SMALL_75%-100%_HEALTH", "ICON_SMALL_HEALTH_75_100");
        Res.addAlias("ICON_SMALL_50%-100%_HEALTH", "ICON_SMALL_HEALTH_50_100");
        Res.addAlias("ICON_SMALL_50%-75%_HEALTH", "ICON_SMALL_HEALTH_50_75");
        Res.addAlias("ICON_SMALL_25%-100%_HEALTH", "ICON_SMALL_HEALTH_25_100");
        Res.addAlias("ICON_SMALL_25%-75%_HEALTH", "ICON_SMALL_HEALTH_25_75");
        Res.addAlias("ICON_SMALL_25%-50%_HEALTH", "ICON_SMALL_HEALTH_25_50");
        Res.addAlias("ICON_SMALL_0%-100%_HEALTH", "ICON_SMALL_HEALTH_0_100");
        Res.addAlias("ICON_SMALL_0%-75%_HEALTH", "ICON_SMALL_HEALTH_0_75");
        Res.addAlias("ICON_SMALL_0%-50%_HEALTH", "ICON_SMALL_HEALTH_0_50");
        Res.addAlias("ICON_SMALL_0%-25%_HEALTH", "ICON_SMALL_HEALTH_0_25");
        Res.addAlias("ICON_SMALL_0%_HEALTH", "ICON_SMALL_HEALTH_0");

        // The small shield names follow the small health pattern with SHIELD in both the name and
        // the key.
        Res.addAlias("ICON_SMALL_75%-100%_SHIELD", "ICON_SMALL_SHIELD_75_100");
        Res.addAlias("ICON_SMALL_50%-100%_SHIELD", "ICON_SMALL_SHIELD_50_100");
        Res.addAlias("ICON_SMALL_50%-75%_SHIELD", "ICON_SMALL_SHIELD_50_75");
        Res.addAlias("ICON_SMALL_25%-100%_SHIELD", "ICON_SMALL_SHIELD_25_100");
        Res.addAlias("ICON_SMALL_25%-75%_SHIELD", "ICON_SMALL_SHIELD_25_75");
        Res.addAlias("ICON_SMALL_25%-50%_SHIELD", "ICON_SMALL_SHIELD_25_50");
        Res.addAlias("ICON_SMALL_0%-100%_SHIELD", "ICON_SMALL_SHIELD_0_100");
        Res.addAlias("ICON_SMALL_0%-75%_SHIELD", "ICON_SMALL_SHIELD_0_75");
        Res.addAlias("ICON_SMALL_0%-50%_SHIELD", "ICON_SMALL_SHIELD_0_50");
        Res.addAlias("ICON_SMALL_0%-25%_SHIELD", "ICON_SMALL_SHIELD_0_25");
        Res.addAlias("ICON_SMALL_0%_SHIELD", "ICON_SMALL_SHIELD_0");

        Res.addAlias("ICON_SMALL_SHORT_RANGE", "ICON_SMALL_SHORT_RANGE");
        Res.addAlias("ICON_SMALL_MEDIUM_RANGE", "ICON_SMALL_MEDIUM_RANGE");
        Res.addAlias("ICON_SMALL_LONG_RANGE", "ICON_SMALL_LONG_RANGE");
        Res.addAlias("ICON_SMALL_SHORT_MEDIUM_RANGE", "ICON_SMALL_SHORT_MEDIUM_RANGE");
        Res.addAlias("ICON_SMALL_SHORT_LONG_RANGE", "ICON_SMALL_SHORT_LONG_RANGE");
        Res.addAlias("ICON_SMALL_MEDIUM_LONG_RANGE", "ICON_SMALL_MEDIUM_LONG_RANGE");
        Res.addAlias("ICON_SMALL_SHORT_MEDIUM_LONG_RANGE", "ICON_SMALL_SHORT_MEDIUM_LONG_RANGE");
        Res.addAlias("ICON_SMALL_OUT_OF_RANGE", "ICON_SMALL_OUT_OF_RANGE");

        // ICON_SMALL_NOT has no large counterpart in resourceNodeIcon. It points at
        // ICON_NOT_50_50, the same key DIALOGNODE_NOT_SMALL uses.
        Res.addAlias("ICON_SMALL_NOT", "ICON_NOT_50_50");
    }

    /**
     * Adds the achievement screen names: a plain and a blue menu row, plus the four badges.
     */
    public static void resourceAchievement() {
        // achievement
        Res.addAlias("ACHIEVE_MENU", "NODE_LONG_ACTION_1400_200");
        Res.addAlias("ACHIEVE_MENU1", "NODE_LONG_ACTION_BLUE_1400_200");

        // The badges are identity aliases of the 150-unit keys scaled through adjustHeight.
        Res.addAlias("ACHIEVE_DESTROY", "ACHIEVE_DESTROY");
        Res.addAlias("ACHIEVE_ARENA", "ACHIEVE_ARENA");
        Res.addAlias("ACHIEVE_SECURE", "ACHIEVE_SECURE");
        Res.addAlias("ACHIEVE_WIN", "ACHIEVE_WIN");
    }

    /**
     * Adds the settings names. The four sound toggles are identity aliases, and the menu and panel
     * reuse keys other screens also use.
     */
    public static void resourceSettings() {
        // settings
        Res.addAlias("BGM_ON", "BGM_ON");
        Res.addAlias("BGM_OFF", "BGM_OFF");
        Res.addAlias("SOUND_ON", "SOUND_ON");
        Res.addAlias("SOUND_OFF", "SOUND_OFF");
        // SETTING_MENU shares GLASS_PANEL_BLUE_500_125 with MAINMENU_MENU, and SETTING_PANEL
        // shares BOX1_1600_1000 with AIEDITOR_PANEL_RIGHT.
        Res.addAlias("SETTING_MENU", "GLASS_PANEL_BLUE_500_125");
        Res.addAlias("SETTING_PANEL", "BOX1_1600_1000");
    }
}
