/*
 * Simulates one battle robot in an arena. It holds the bot's stats and live state, picks an action
 * each frame by walking an AI tree of ROOT, CONNECTOR, DECISION and ACTION nodes, and carries that
 * action out as turning, moving, fleeing, shooting, or carrying a resource to a base. readNode
 * makes a fresh choice, while doLastAction repeats lastAction and falls back to readNode once it
 * no longer applies; in both cases updateInTime then advances the shield timers. findTarget
 * gathers candidates, checkFilters narrows them and a priority picks one, and the same search
 * backs the DECISION test in checkDecision. Changes made through an updateData or updateTarget
 * overload are also reported as NAME:value lines, which updateHistory can read back to restore the
 * bot for draw to render.
 */
package com.willy.baibots.battle;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.willy.baibots.R;
import com.willy.baibots.achievementActivity.Achievement;
import com.willy.baibots.framework.Calculate;
import com.willy.baibots.framework.Data;
import com.willy.baibots.framework.Position;
import com.willy.baibots.framework.Screen;
import com.willy.baibots.framework.Sprite;
import com.willy.baibots.framework.Task;
import com.willy.baibots.systemAI.AITree;
import com.willy.baibots.systemAI.Filter;
import com.willy.baibots.systemAI.FilterCategory;
import com.willy.baibots.systemAI.Node;
import com.willy.baibots.systemAI.NodeAction;
import com.willy.baibots.systemAI.NodeDecision;
import com.willy.baibots.systemAI.NodeRoot;
import com.willy.baibots.systemAI.Option;
import com.willy.baibots.systemAI.SystemAI;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Extends Target, from which it uses index, pivot, sprite, type and arena. findTarget and the
 * filters handle bots, resources and bases alike as Target.
 */
public class Bot extends Target {

    //BOT DATA
    public int aiTreeIndex;
    /**
     * Team name compared with equals. TEAM_1 bots may run player trees and earn achievements on
     * secures, and kills of any other team's bots count toward achievements in gotDamage. The ally
     * and enemy tests in findTarget compare it too.
     */
    public String team;
    /**
     * Names the sprite as BOT_ plus this value and is passed to each bullet. Together with TEAM_1,
     * the value BLUE makes readNode use SystemAI.playerAITrees.
     */
    public String botColor;
    public String botType;

    //parameters
    public int pssShortRange;
    /**
     * Hit chances in percent for the short, medium and long distance bands. doShoot rolls a number
     * from 0 up to under 100 and misses once the roll reaches the band's value, so a value of 80
     * hits whenever the roll is below 80.
     */
    public int pssMediumRange;
    public int pssLongRange;
    /**
     * Health is shown and compared as health*100/maxHealth, so 45 of 60 is read as 75 percent.
     */
    public float maxHealth;
    public float maxShield;
    public float moveSpeed;
    public float rotateSpeed;
    /**
     * Full diameter of the bot in game units. Border checks, bot-to-bot collision and arrival all
     * use half of it as a radius.
     */
    public float size;

    /**
     * Reload and shield regen delays are counted in frames, not seconds. setBotData multiplies the
     * data values by GameSetting.fps, so a CtrShoot of 2 at 30 fps becomes 60.
     */
    public int resetCtrShoot;
    public int resetCtrRegenShield;

    //state
    public int bringResourceIndex;
    /**
     * Name of the last action doAction accepted, empty until one is. doLastAction hands it back to
     * doAction on the next frame.
     */
    public String lastAction;
    /**
     * Current goal object. recursiveFindAction overwrites it with findTarget's pick before trying
     * a targeted action, and doIdle and a finished doSecure clear it.
     */
    public Target target;
    /**
     * Facing in degrees. doRotate keeps it in the range 0 to under 360 after each turn.
     */
    public float rotation;
    public float health;
    public float shield;
    /**
     * Once true, readNode and gotDamage do nothing and findTarget stops offering this bot, since
     * isExist reads this flag.
     */
    public boolean destroyed;

    //timer
    public int ctrShoot;
    /**
     * Frames left before the next shot. doShoot counts it down only on frames where the bot is
     * already aimed, or finishes aiming with budget left.
     */
    public int ctrRegenShield;
    /**
     * Frames for which the shield sprite stays drawn. A hit on the shield sets it to
     * GameSetting.fps, and updateInTime counts it down.
     */
    public int ctrShieldOn;

    /**
     * Builds the bot from its type's data. The sprite is named BOT_ plus the color and placed at
     * the pivot, scaled through Screen.adjustWidth.
     */
    public Bot(int index, String team, String botColor, Position pos, float rotation, String type, Arena arena)
    {
        super(index, pos, arena, "BOT", new Sprite("BOT_" + botColor, new Position(Screen.adjustWidth(pos.x),Screen.adjustWidth(pos.y))));

        this.team = team;
        this.botColor = botColor;
        this.botType = type;
        this.rotation = rotation;

        // Must run before ctrShoot is set below, because it fills resetCtrShoot; as a result, the
        // first shot waits a full reload.
        setBotData(type);

        // -1 means not carrying; any other value is an index passed to arena.getResource.
        bringResourceIndex = -1;
        destroyed = false;

        ctrShoot = resetCtrShoot;
        ctrRegenShield = 0;
        ctrShieldOn = 0;

        target = null;
        aiTreeIndex = 0;
        lastAction = "";
    }

    protected void setBotData(String type) {
        Data d;
        // Fields whose key is absent stay at Java's default zero, and entries with other keys are
        // ignored.
        ArrayList<Data> dataBot = BotData.get(type);

        for(Iterator<Data> i = dataBot.iterator(); i.hasNext();)
        {
            d = i.next();
            // Health and shield both start full, because the same value fills the current and the
            // maximum.
            if(d.key.equals("MaxHealth")) { health = Float.valueOf(d.value); maxHealth = Float.valueOf(d.value); };
            if(d.key.equals("MaxShield")) { shield = Float.valueOf(d.value); maxShield = Float.valueOf(d.value); };
            if(d.key.equals("MoveSpeed")) moveSpeed = Float.valueOf(d.value);
            if(d.key.equals("RotateSpeed")) rotateSpeed = Float.valueOf(d.value);
            if(d.key.equals("Size")) size = Float.valueOf(d.value);
            if(d.key.equals("CtrShoot")) resetCtrShoot = (Integer.valueOf(d.value)*GameSetting.fps);
            if(d.key.equals("CtrRegenShield")) resetCtrRegenShield = (Integer.valueOf(d.value)*GameSetting.fps);
            if(d.key.equals("PSSShortRange")) pssShortRange = Integer.valueOf(d.value);
            if(d.key.equals("PSSMediumRange")) pssMediumRange = Integer.valueOf(d.value);
            if(d.key.equals("PSSLongRange")) pssLongRange = Integer.valueOf(d.value);
        }
    }

    /**
     * Draws the bot sprite at its rotation, a carried-resource icon while bringResourceIndex is
     * set, a health bar and a shield bar, and the shield overlay while ctrShieldOn is nonzero.
     * Every Paint and Sprite used here is built anew on each call.
     */
    public void draw(Canvas canvas){
        sprite.draw(canvas,rotation);

        if(bringResourceIndex != -1){
            Sprite spriteResource = new Sprite("BRING_RESOURCE", new Position(0 , -Screen.adjustWidth(75)), sprite);
            spriteResource.draw(canvas);
        }

        //up health bar
        Position posHealthBar = new Position(sprite.posDraw.x , sprite.posDraw.y + Screen.adjustWidth(100));
        // The shield bar sits 115 units under the sprite's draw position, just beneath the
        // 15-unit-tall health bar that starts at 100, before screen scaling.
        Position posShieldBar = new Position(sprite.posDraw.x , sprite.posDraw.y + Screen.adjustWidth(115));

        Paint blue = new Paint();
        blue.setColor(Color.BLUE);
        blue.setStyle(Paint.Style.FILL);

        Paint red = new Paint();
        red.setColor(Color.RED);
        red.setStyle(Paint.Style.FILL);

        Paint white = new Paint();
        white.setColor(Color.WHITE);
        white.setStyle(Paint.Style.FILL);

        //bar0
        canvas.drawRect(posHealthBar.x,posHealthBar.y,posHealthBar.x + Screen.adjustWidth(100),posHealthBar.y + Screen.adjustWidth(15),white);
        // The white backgrounds span the full 100 units, so the colored fills drawn over them show
        // the lost part in white.
        canvas.drawRect(posShieldBar.x,posShieldBar.y,posShieldBar.x + Screen.adjustWidth(100),posShieldBar.y + Screen.adjustWidth(10),white);

        //bar1
        canvas.drawRect(posHealthBar.x,posHealthBar.y,posHealthBar.x + Screen.adjustWidth(health*100/maxHealth),posHealthBar.y + Screen.adjustWidth(15),red);
        // Fill width is the percent left, so 30 of 40 health draws 75 of the 100 units; the shield
        // bar uses maxShield the same way.
        canvas.drawRect(posShieldBar.x,posShieldBar.y,posShieldBar.x + Screen.adjustWidth(shield*100/maxShield),posShieldBar.y + Screen.adjustWidth(10),blue);

        //shield
        if(ctrShieldOn != 0){
            // SHIELD_3 is drawn at zero offset with the bot sprite and the bot's rotation while
            // ctrShieldOn counts down after a shield hit.
            Sprite spriteShield = new Sprite("SHIELD_3", new Position(0 , 0), sprite);
            spriteShield.draw(canvas,rotation);
        }
    }

    /**
     * Destroys the bot when its bounding square, pivot plus or minus size/2, crosses the arena
     * square from 0 to GameSetting.size, and returns whether it did. With size 60, a pivot x of 25
     * gives 25 - 30 = -5, so the bot is destroyed. The PIVOT overload of updateData runs this
     * after each move.
     */
    public boolean checkFromBorderline(){
        boolean destroy = false;

        if(this.pivot.x - this.size/2 < 0){
            destroy = true;
        }
        else if(this.pivot.y - this.size/2 < 0){
            destroy = true;
        }
        else if(this.pivot.x + this.size/2 > GameSetting.size){
            destroy = true;
        }
        else if(this.pivot.y + this.size/2 > GameSetting.size){
            destroy = true;
        }

        // Carries the same drop and DESTROY-objective penalty as death by damage.
        if(destroy){
            // The resource is dropped first, at the pivot where the bot left the field, while
            // bringResourceIndex still points at it.
            if (isBringResource()) {
                doDrop();
            }
            updateData("DESTROYED", true);
            arena.addExplosive(this.pivot);

            //if team objective is destroy, reduce own team score.
            if(arena.getObjective() == ArenaObjective.DESTROY){
                Team t = arena.findTeam(team);
                if(t != null){
                    t.updateData("SCORE", (t.score-1));
                }
            }
        }

        return destroy;
    }

    /**
     * Reads the destroyed flag only; health is not checked here.
     */
    public boolean isExist(){
        return !destroyed ;
    }

    /**
     * Sets the index into SystemAI.playerAITrees that readNode uses, which applies only to TEAM_1
     * BLUE bots.
     */
    public void setAI(int newAITreeIndex)
    {
        this.aiTreeIndex = newAITreeIndex;
    }

    //update time-variable-lifecycle ()
    public void updateData(String variable,Position newValue) {
        // Stores the new pivot, moves the sprite to the scaled position, and then runs the border
        // check, so a step past an edge destroys the bot within the same call.
        if (variable.equals("PIVOT")) {
            this.pivot = newValue;
            this.sprite.changePos(new Position(Screen.adjustWidth(newValue.x), Screen.adjustWidth(newValue.y)));
            checkFromBorderline();
        }
        // The report is sent even for names that set no field. A PIVOT line carries x and y joined
        // by a comma, which updateHistory passes back to Position.valueOf.
        updateInfo(variable + ":" + newValue.x + "," + newValue.y);
    }

    /**
     * Float setter for ROTATION, HEALTH and SHIELD. Any other name leaves fields unchanged but is
     * still reported.
     */
    public void updateData(String variable,float newValue) {
        if(variable.equals("ROTATION")){
            this.rotation = newValue;
        }
        else if(variable.equals("HEALTH")){
            this.health = newValue;
        }
        else if(variable.equals("SHIELD")){
            this.shield = newValue;
        }
        updateInfo(variable + ":" + newValue);
    }

    /**
     * Int setter for the resource index and the three frame counters, reported the same way.
     */
    public void updateData(String variable,int newValue) {
        if(variable.equals("BRINGRESOURCEINDEX")){
            this.bringResourceIndex = newValue;
        }
        else if(variable.equals("CTRSHOOT")){
            this.ctrShoot = newValue;
        }
        else if(variable.equals("CTRREGENSHIELD")){
            this.ctrRegenShield = newValue;
        }
        else if(variable.equals("CTRSHIELDON")){
            this.ctrShieldOn = newValue;
        }
        updateInfo(variable + ":" + newValue);
    }

    public void updateData(String variable,boolean newValue) {
        if(variable.equals("DESTROYED")){
            this.destroyed = newValue;
        }
        updateInfo(variable + ":" + newValue);
    }

    /**
     * Reports TARGET as TYPE:index, for example TARGET:BOT:3, or as TARGET:- for no target; these
     * are the forms updateHistory expects.
     */
    public void updateTarget(String variable,Target newValue) {
        if(variable.equals("TARGET")){
            this.target = newValue;
        }

        if (newValue == null) updateInfo(variable + ":-");
        else updateInfo(variable + ":" + newValue.type + ":" + newValue.index);
    }

    //read node ()
    public void readNode()
    {
        // Chooses this frame's action from the AI tree. For a destroyed bot it does nothing, not
        // even the timer update.
        if(isExist()) {
            AITree aiTree;
            boolean findAction = false;

            // Only TEAM_1 bots colored BLUE run a player tree picked by aiTreeIndex. All other
            // bots use the enemy system named after the arena index, for example ENEMY_SYSTEM_2.
            if(team.equals("TEAM_1") && botColor.equals("BLUE")){
                aiTree = SystemAI.playerAITrees.get(aiTreeIndex);
            }
            else {
                aiTree = SystemAI.getEnemySystem("ENEMY_SYSTEM_" + arena.getIndex());
            }

            // Saved because recursiveFindAction may overwrite target several times; comparing
            // against it decides whether a TARGET change is reported.
            Target oldTarget = target;

            if (aiTree != null) {
                // With no tree, findAction stays false and the bot idles.
                findAction = recursiveFindAction(aiTree.root, findAction);
            }

            //if not find anything to do first Node
            if (!findAction) {
                //do nothing
                doIdle();

                // doIdle has already cleared target, so only the report is needed, and only when
                // there was a target to clear.
                if (oldTarget != null) {
                    updateTarget("TARGET", null);
                }
            } else {
                // A new TARGET line is written only when the target truly changed. The same type
                // and index counts as unchanged, and null on one side against non-null on the
                // other counts as changed.
                if (oldTarget != null || target != null) {
                    if (oldTarget != null && target != null) {
                        if (oldTarget.type.equals(target.type) && oldTarget.index == target.index) {
                            //same target
                        } else {
                            updateTarget("TARGET", target);
                        }
                    } else {
                        updateTarget("TARGET", target);
                    }
                }
            }

            // Runs on both branches, so the shield timers advance whether or not an action was
            // found.
            updateInTime();
        }
    }

    //do action in lifecycle ()
    public void doLastAction()
    {
        // Repeats lastAction without consulting the tree. doAction returns false when its
        // conditions no longer hold, for example when the target is gone, a resource is already
        // being carried, or an empty lastAction matches no action.
        boolean findAction = doAction(lastAction);

        // readNode ticks the timers itself.
        if(!findAction){
            readNode();
        }
        else updateInTime();
    }

    //update shield or timer ()
    public void updateInTime()
    {
        //check shield on
        if(ctrShieldOn > 0)
        {
            // Each call is one frame: the shield overlay timer and the regen delay each drop by
            // one while positive.
            updateData("CTRSHIELDON", ctrShieldOn -1);
        }

        //check regen shield
        if(ctrRegenShield > 0)
        {
            updateData("CTRREGENSHIELD", ctrRegenShield -1);
        }
        else if(this.shield < this.maxShield){
            // Regeneration starts only once the delay has run out, adding 0.5 shield per frame
            // capped at maxShield; for example, 9.8 of 10 goes to 10 rather than 10.3.
            if((this.shield + 0.5) > this.maxShield){
                updateData("SHIELD",this.maxShield);
            }
            else {
                updateData("SHIELD",(float) (this.shield + 0.5));
            }
        }
    }

    //recursively find action from node ()
    public boolean recursiveFindAction(Node current,boolean findAction)
    {
        // Depth-first search of current's children in list order that returns as soon as one child
        // yields an action; the incoming findAction comes back unchanged when no child acts. A
        // DECISION child is entered only when its check passes, CONNECTOR children are simply
        // entered, and an ACTION child is tried directly.
        for(Iterator<Node> n = current.children.iterator(); n.hasNext();)
        {
            Node child = n.next();

            if(child.type.equals("ROOT"))
            {
                // A ROOT node links to the player tree named in its info and searches it as a
                // subtree. A name with no tree is skipped.
                AITree aiTree = SystemAI.getPlayerSystem(child.info);

                if (aiTree != null) {
                    findAction = recursiveFindAction(aiTree.root, findAction);
                }
                else {
                    //root not exist
                    continue;
                }
            }
            else if(child.type.equals("CONNECTOR"))
            {
                findAction = recursiveFindAction(child,findAction);
            }
            else if(child.type.equals("DECISION"))
            {
                // A DECISION without a priority searches with ANY, so any single matching object
                // satisfies it.
                if(checkDecision(((NodeDecision)child).target.name,((NodeDecision)child).priority == null ? "ANY" : ((NodeDecision)child).priority.name,((NodeDecision)child).getFilters(),((NodeDecision)child).count.name))
                {
                    findAction = recursiveFindAction(child,findAction);
                }
                else
                {
                    continue;
                }
            }
            else if(child.type.equals("ACTION"))
            {
                //IDLE/DROP action need no target
                if (((NodeAction)child).action.name.equals("IDLE") || ((NodeAction)child).action.name.equals("DROP")){
                    //skip, no need target
                }
                else {
                    //first, find target for action
                    target = findTarget(((NodeAction)child).target.name,((NodeAction)child).priority.name, ((NodeAction)child).getFilters());
                }

                //if dont have target skip, only IDLE, DROP action cannot skip
                if (target != null || ((NodeAction)child).action.name.equals("IDLE") || ((NodeAction)child).action.name.equals("DROP")){
                    //do action
                    findAction = doAction(((NodeAction)child).action.name);

                    if(findAction) {
                        // When another action wins while the shot counter is at or below zero, the
                        // counter is set back to a full reload; a pending countdown above zero is
                        // left alone.
                        if(((NodeAction)child).action.name.equals("SHOOT") || ctrShoot > 0) {
                        }
                        else{
                            //reset shoot counter when not shooting
                            updateData("CTRSHOOT",resetCtrShoot);
                        }
                    }
                }
                else {
                    continue;
                }
            }
            else {
                continue;
            }

            //stop at the first node that found an action
            if(findAction) {
                break;
            }
        }

        return findAction;
    }

    public boolean isBringResource(){
        return bringResourceIndex != -1 ;
    }

    /**
     * Applies damage to the shield first and to health only once the shield is used up. For
     * example, shield 10 and damage 25 leave shield at -15, so health drops by 15 and shield is
     * set to 0. Any hit restarts the regen delay, and a hit to the shield also shows the overlay
     * for GameSetting.fps frames.
     */
    public void gotDamage(float damage)
    {
        if(isExist()) {
            if (shield <= 0) {
                this.updateData("HEALTH", health - damage);
            } else {
                this.updateData("SHIELD", shield - damage);
                //if shield less than 0, reduce some hp
                if (shield < 0) {
                    // Adding shield subtracts the overflow, because shield is negative here.
                    this.updateData("HEALTH", health + shield);
                    this.updateData("SHIELD", 0f);
                }
                this.updateData("CTRSHIELDON", GameSetting.fps);
            }

            this.updateData("CTRREGENSHIELD", resetCtrRegenShield);

            // At zero or below the bot dies: health is clamped to 0 and DESTROYED is set after any
            // drop, followed by the explosion and the score penalty.
            if (health <= 0) {
                if (isBringResource()) {
                    doDrop();
                }

                this.updateData("HEALTH", 0f);
                this.updateData("DESTROYED", true);

                arena.addExplosive(this.pivot);

                //if team objective is destroy, reduce own team score.
                if(arena.getObjective() == ArenaObjective.DESTROY){
                    Team t = arena.findTeam(team);
                    if(t != null){
                        t.updateData("SCORE", (t.score-1));
                    }
                }

                // Only kills of bots outside TEAM_1 trigger the achievement update with ids 10, 11
                // and 12.
                if(!team.equals("TEAM_1")) {
                    ArrayList<Integer> checks = new ArrayList<Integer>();
                    checks.add(10);
                    checks.add(11);
                    checks.add(12);
                    Achievement.update(checks);
                }
            }
        }
    }

    /**
     * Collects the existing objects of the named kind that pass every filter, in arena order, then
     * picks one by priority. Returns null when no candidate qualifies, which includes an unknown
     * kind name.
     */
    public Target findTarget(String targetName,String priorityName,ArrayList<Filter> filters)
    {
        Target t = null;
        ArrayList<Target> targets = new ArrayList<Target>();
        // Existing objects of the asked kind, before filters; ALL compares against it.
        int kindTotal = 0;

        if (targetName.equals("SELF") || targetName.equals("ALLY") || targetName.equals("ENEMY")) {
            for (Iterator<Bot> i = arena.getBots().iterator(); i.hasNext(); ) {
                Bot tempTarget = i.next();

                if (targetName.equals("SELF")) {
                    // SELF stops scanning at its own index, so at most one candidate is collected
                    // and kindTotal stays zero.
                    if (this.index == tempTarget.index && tempTarget.isExist()) {
                        if (checkFilters(tempTarget, filters)) {
                            targets.add(tempTarget);
                        }
                        break;
                    }
                } else {
                    if (targetName.equals("ALLY")) {
                        // Allies exclude this bot by index; enemies are the other bots on a
                        // different team.
                        if (this.index != tempTarget.index && tempTarget.team.equals(this.team)) {
                            if (tempTarget.isExist()) kindTotal++;
                            if (tempTarget.isExist() && checkFilters(tempTarget, filters)) {
                                targets.add(tempTarget);
                            }
                        }
                    } else if (targetName.equals("ENEMY")) {
                        if (this.index != tempTarget.index && !tempTarget.team.equals(this.team)) {
                            if (tempTarget.isExist()) kindTotal++;
                            if (tempTarget.isExist() && checkFilters(tempTarget, filters)) {
                                targets.add(tempTarget);
                            }
                        }
                    }
                }
            }
        }
        else if(targetName.equals("RESOURCE")){
            for (Iterator<Resource> i = arena.getResources().iterator(); i.hasNext();) {
                Resource tempTarget = i.next();
                if(tempTarget.isExist()) kindTotal++;
                if(tempTarget.isExist() && checkFilters(tempTarget,filters)){
                    targets.add(tempTarget);
                }
            }
        }
        else if(targetName.equals("OUR BASE") || targetName.equals("ENEMY BASE")) {
            for (Iterator<Base> i = arena.getBases().iterator(); i.hasNext(); ) {
                Base tempTarget = i.next();

                if (targetName.equals("OUR BASE")) {
                    if (tempTarget.team.equals(this.team)) {
                        if (tempTarget.isExist()) kindTotal++;
                        if (tempTarget.isExist() && checkFilters(tempTarget, filters)) {
                            targets.add(tempTarget);
                        }
                    }
                } else if (targetName.equals("ENEMY BASE")) {
                    if (!tempTarget.team.equals(this.team)) {
                        if (tempTarget.isExist()) kindTotal++;
                        if (tempTarget.isExist() && checkFilters(tempTarget, filters)) {
                            targets.add(tempTarget);
                        }
                    }
                }
            }
        }

        //targetName : SELF,ALLY,ENEMY,RESOURCE,OUR BASE,ENEMY BASE
        //priorityName : ANY,ALL,CLOSEST,FURTHEST,LOWEST HEALTH,STRONGEST HEALTH,LOWEST SHIELD,STRONGEST SHIELD
        if(priorityName.equals("ANY"))
        {
            // ANY takes the first candidate in arena order.
            if(targets.size() > 0) t = targets.get(0);
        }
        else if(priorityName.equals("ALL"))
        {
            // ALL gives the first candidate only when every existing arena object of that kind
            // passed the filters.
            if(targetName.equals("ALLY") || targetName.equals("ENEMY")) {
                // For example, if 3 enemies exist and 2 pass the filters, then 2 != 3 and nothing
                // is picked; if all 3 pass, the first of them is returned.
                if (targets.size() > 0 && targets.size() == kindTotal) {
                    t = targets.get(0);
                }
            }
            else if(targetName.equals("RESOURCE")){
                if (targets.size() > 0 && targets.size() == kindTotal) {
                    t = targets.get(0);
                }
            }
            else if(targetName.equals("OUR BASE") || targetName.equals("ENEMY BASE")) {
                if (targets.size() > 0 && targets.size() == kindTotal) {
                    t = targets.get(0);
                }
            }
            else {
                t = getPriorityTarget(targets,priorityName);
            }
        }
        else
        {
            //if priority not any, check target list contain 1+ target ?
            if(targets.size() == 0){
            }
            else
            {
                //Get target list successful and target list contain 1+ target
                t = getPriorityTarget(targets,priorityName);
            }
        }

        return t;
    }

    /**
     * Dispatches on the category Option reports for the priority name: RANGE, HEALTH or SHIELD.
     * Any other category yields null.
     */
    public Target getPriorityTarget(ArrayList<Target> targets, String priorityName)
    {
        //range,health,shield
        return (Option.getPriorityCategory(priorityName) == FilterCategory.RANGE) ? getRangePriorityTarget(targets,priorityName) : (Option.getPriorityCategory(priorityName) == FilterCategory.HEALTH) ? getHealthPriorityTarget(targets,priorityName) : (Option.getPriorityCategory(priorityName) == FilterCategory.SHIELD) ? getShieldPriorityTarget(targets,priorityName) : null;
    }

    /**
     * Picks the nearest or farthest candidate from this pivot. The first candidate seeds the best
     * value, and the strict comparisons keep the earliest one on ties. An empty list returns null,
     * and an unknown name returns the first candidate.
     */
    public Target getRangePriorityTarget(ArrayList<Target> targets, String priorityName){

        //priorityName : CLOSEST,FURTHEST
        Target priorityTarget = null;
        float priorityDistance = 0;

        for (Iterator<Target> i = targets.iterator(); i.hasNext(); ) {
            Target tempTarget = i.next();

            float distance = Calculate.getDistance2Position(pivot , tempTarget.pivot);

            if(priorityTarget == null){
                priorityTarget = tempTarget;
                priorityDistance = distance;
            }
            else {
                if(priorityName.equals("CLOSEST")) {
                    if(distance < priorityDistance) {
                        priorityTarget = tempTarget;
                        priorityDistance = distance;
                    }
                }
                else if(priorityName.equals("FURTHEST")) {
                    if(distance > priorityDistance) {
                        priorityTarget = tempTarget;
                        priorityDistance = distance;
                    }
                }
            }
        }
        return priorityTarget;
    }

    /**
     * Same scan as getRangePriorityTarget, but over whole health percents, floored, with each
     * candidate read as a Bot. For example, 33.9 percent counts as 33 and ties with 33.0.
     */
    public Target getHealthPriorityTarget(ArrayList<Target> targets, String priorityName)
    {
        //priorityName : LOWEST HEALTH,STRONGEST HEALTH
        Target priorityTarget = null;
        double priorityHealth = 0;

        for (Iterator<Target> i = targets.iterator(); i.hasNext(); ) {
            Target tempTarget = i.next();

            double health = Math.floor(((Bot)tempTarget).health*100/((Bot)tempTarget).maxHealth);

            if(priorityTarget == null){
                priorityTarget = tempTarget;
                priorityHealth = health;
            }
            else {
                if(priorityName.equals("LOWEST HEALTH")) {
                    if(health < priorityHealth) {
                        priorityTarget = tempTarget;
                        priorityHealth = health;
                    }
                }
                else if(priorityName.equals("STRONGEST HEALTH")) {
                    if(health > priorityHealth) {
                        priorityTarget = tempTarget;
                        priorityHealth = health;
                    }
                }
            }
        }
        return priorityTarget;
    }

    /**
     * Shield version of getHealthPriorityTarget, comparing floored shield percents.
     */
    public Target getShieldPriorityTarget(ArrayList<Target> targets, String priorityName)
    {
        //priorityName : LOWEST SHIELD,STRONGEST SHIELD
        Target priorityTarget = null;
        double priorityShield = 0;

        for (Iterator<Target> i = targets.iterator(); i.hasNext(); ) {
            Target tempTarget = i.next();

            double shield = Math.floor(((Bot)tempTarget).shield*100/((Bot)tempTarget).maxShield);

            if(priorityTarget == null){
                priorityTarget = tempTarget;
                priorityShield = shield;
            }
            else {
                if(priorityName.equals("LOWEST SHIELD")) {
                    if(shield < priorityShield) {
                        priorityTarget = tempTarget;
                        priorityShield = shield;
                    }
                }
                else if(priorityName.equals("STRONGEST SHIELD")) {
                    if(shield > priorityShield) {
                        priorityTarget = tempTarget;
                        priorityShield = shield;
                    }
                }
            }
        }
        return priorityTarget;
    }

    //filter ()
    public boolean checkFilters(Target t, ArrayList<Filter> filters)
    {
        // Sorts the filters by category, then requires every resource, range, health and shield
        // filter to pass, in that order, stopping at the first failure. An empty list passes any
        // target, and filters whose category is none of the four are ignored.
        boolean goodTarget = true;
        ArrayList<Filter> resourceFilters = new ArrayList<Filter>();
        ArrayList<Filter> rangeFilters = new ArrayList<Filter>();
        ArrayList<Filter> healthFilters = new ArrayList<Filter>();
        ArrayList<Filter> shieldFilters = new ArrayList<Filter>();

        for (Iterator<Filter> i = filters.iterator(); i.hasNext(); ) {
            Filter tempFilter = i.next();

            FilterCategory category = Option.getFilterCategory(tempFilter.name);

            if(category == FilterCategory.RESOURCE){
                resourceFilters.add(tempFilter);
            }
            else if(category == FilterCategory.RANGE){
                rangeFilters.add(tempFilter);
            }
            else if(category == FilterCategory.HEALTH){
                healthFilters.add(tempFilter);
            }
            else if(category == FilterCategory.SHIELD){
                shieldFilters.add(tempFilter);
            }
        }

        for (Iterator<Filter> i = resourceFilters.iterator(); i.hasNext(); ) {
            Filter f = i.next();
            goodTarget = checkResourceFilters(t,f.name,f.not);
            if(!goodTarget) {
                break;
            }
        }

        if(goodTarget)
        {
            for (Iterator<Filter> i = rangeFilters.iterator(); i.hasNext(); ) {
                Filter f = i.next();
                goodTarget = checkRangeFilters(t,f.name,f.not);
                if(!goodTarget) {
                    break;
                }
            }
        }

        if(goodTarget)
        {
            for (Iterator<Filter> i = healthFilters.iterator(); i.hasNext(); ) {
                Filter f = i.next();
                goodTarget = checkHealthFilters(t,f.name,f.not);
                if(!goodTarget) {
                    break;
                }
            }
        }

        if(goodTarget)
        {
            for (Iterator<Filter> i = shieldFilters.iterator(); i.hasNext(); ) {
                Filter f = i.next();
                goodTarget = checkShieldFilters(t,f.name,f.not);
                if(!goodTarget){
                    break;
                }
            }
        }

        return goodTarget;
    }

    /**
     * CARRYING RESOURCE is the only name checked. Any target whose type is not BOT fails it, so
     * with not set such a target passes. An unknown name fails, or passes when inverted.
     */
    public boolean checkResourceFilters(Target t,String filterName,boolean not)
    {
        //filterName : CARRYING RESOURCE
        boolean goodTarget = false;

        if(filterName.equals("CARRYING RESOURCE"))
        {
            if(t.type.equals("BOT")){
                if(((Bot) t).isBringResource()){
                    goodTarget = true;
                }
            }
        }

        //not ?
        if(not){
            goodTarget = !goodTarget;
        }

        return goodTarget;
    }

    /**
     * Checks this bot's distance to t against the GameSetting bands: short is below shortRange,
     * medium runs from shortRange to below mediumRange, long runs from mediumRange up to and
     * including longRange, and out of range is beyond that. With shortRange 200, a distance of
     * exactly 200 is medium, not short.
     */
    public boolean checkRangeFilters(Target t,String filterName,boolean not){
        //filterName : SHORT RANGE,MEDIUM RANGE,LONG RANGE,SHORT MEDIUM RANGE,SHORT LONG RANGE,MEDIUM LONG RANGE,SHORT MEDIUM LONG RANGE,OUT OF RANGE
        boolean goodTarget = false;

        float distance = Calculate.getDistance2Position(this.pivot , t.pivot);

        if(filterName.equals("SHORT RANGE"))
        {
            if(distance < GameSetting.shortRange) goodTarget = true;
        }
        else if(filterName.equals("MEDIUM RANGE"))
        {
            if(distance >= GameSetting.shortRange && distance < GameSetting.mediumRange) goodTarget = true;
        }
        else if(filterName.equals("LONG RANGE"))
        {
            if(distance >= GameSetting.mediumRange && distance <= GameSetting.longRange) goodTarget = true;
        }
        else if(filterName.equals("SHORT MEDIUM RANGE"))
        {
            if(distance < GameSetting.mediumRange) goodTarget = true;
        }
        else if(filterName.equals("SHORT LONG RANGE"))
        {
            // SHORT LONG skips the medium band: it passes below shortRange, or from mediumRange up
            // to longRange.
            if(distance < GameSetting.shortRange || (distance >= GameSetting.mediumRange && distance <= GameSetting.longRange)) goodTarget = true;
        }
        else if(filterName.equals("MEDIUM LONG RANGE"))
        {
            if(distance >= GameSetting.shortRange && distance <= GameSetting.longRange) goodTarget = true;
        }
        else if(filterName.equals("SHORT MEDIUM LONG RANGE"))
        {
            if(distance <= GameSetting.longRange) goodTarget = true;
        }
        else if(filterName.equals("OUT OF RANGE"))
        {
            if(distance > GameSetting.longRange) goodTarget = true;
        }

        //not ?
        if(not){
            // not inverts the result, including the false given for an unknown name.
            if(!goodTarget) goodTarget = true;
            else goodTarget = false;
        }

        return goodTarget;
    }

    /**
     * Tests t's health percent, floored to a whole number, against a band whose lower bound is
     * inclusive and whose upper bound is exclusive, except that bands ending at 100 include 100.
     * For example, 74.9 percent floors to 74, which passes 50%-75% but not 75%-100%.
     */
    public boolean checkHealthFilters(Target t,String filterName,boolean not)
    {
        //filterName : 0%-25% HEALTH,0%-50% HEALTH,0%-75% HEALTH,0%-100% HEALTH,25%-50% HEALTH,25%-75% HEALTH,25%-100% HEALTH,50%-75% HEALTH,50%-100% HEALTH,75%-100% HEALTH
        boolean goodTarget = false;

        double health = Math.floor(((Bot)t).health*100/((Bot)t).maxHealth);

        if(filterName.equals("0%-25% HEALTH"))
        {
            if(health < 25) goodTarget = true;
        }
        else if(filterName.equals("0%-50% HEALTH"))
        {
            if(health < 50) goodTarget = true;
        }
        else if(filterName.equals("0%-75% HEALTH"))
        {
            if(health < 75) goodTarget = true;
        }
        else if(filterName.equals("0%-100% HEALTH"))
        {
            if(health <= 100) goodTarget = true;
        }
        else if(filterName.equals("25%-50% HEALTH"))
        {
            if(health >= 25 && health < 50) goodTarget = true;
        }
        else if(filterName.equals("25%-75% HEALTH"))
        {
            if(health >= 25 && health < 75) goodTarget = true;
        }
        else if(filterName.equals("25%-100% HEALTH"))
        {
            if(health >= 25 && health <= 100) goodTarget = true;
        }
        else if(filterName.equals("50%-75% HEALTH"))
        {
            if(health >= 50 && health < 75) goodTarget = true;
        }
        else if(filterName.equals("50%-100% HEALTH"))
        {
            if(health >= 50 && health <= 100) goodTarget = true;
        }
        else if(filterName.equals("75%-100% HEALTH"))
        {
            if(health >= 75 && health <= 100) goodTarget = true;
        }

        //not ?
        if(not){
            if(!goodTarget) goodTarget = true;
            else goodTarget = false;
        }

        return goodTarget;
    }

    /**
     * Shield version of checkHealthFilters with the same bounds, using shield*100/maxShield.
     */
    public boolean checkShieldFilters(Target t,String filterName,boolean not)
    {
        //filterName : 0%-25% SHIELD,0%-50% SHIELD,0%-75% SHIELD,0%-100% SHIELD,25%-50% SHIELD,25%-75% SHIELD,25%-100% SHIELD,50%-75% SHIELD,50%-100% SHIELD,75%-100% SHIELD
        boolean goodTarget = false;

        double shield = Math.floor(((Bot)t).shield*100/((Bot)t).maxShield);

        if(filterName.equals("0%-25% SHIELD"))
        {
            if(shield < 25) goodTarget = true;
        }
        else if(filterName.equals("0%-50% SHIELD"))
        {
            if(shield < 50) goodTarget = true;
        }
        else if(filterName.equals("0%-75% SHIELD"))
        {
            if(shield < 75) goodTarget = true;
        }
        else if(filterName.equals("0%-100% SHIELD"))
        {
            if(shield <= 100) goodTarget = true;
        }
        else if(filterName.equals("25%-50% SHIELD"))
        {
            if(shield >= 25 && shield < 50) goodTarget = true;
        }
        else if(filterName.equals("25%-75% SHIELD"))
        {
            if(shield >= 25 && shield < 75) goodTarget = true;
        }
        else if(filterName.equals("25%-100% SHIELD"))
        {
            if(shield >= 25 && shield <= 100) goodTarget = true;
        }
        else if(filterName.equals("50%-75% SHIELD"))
        {
            if(shield >= 50 && shield < 75) goodTarget = true;
        }
        else if(filterName.equals("50%-100% SHIELD"))
        {
            if(shield >= 50 && shield <= 100) goodTarget = true;
        }
        else if(filterName.equals("75%-100% SHIELD"))
        {
            if(shield >= 75 && shield <= 100) goodTarget = true;
        }

        //not ?
        if(not){
            if(!goodTarget) goodTarget = true;
            else goodTarget = false;
        }

        return goodTarget;
    }

    /**
     * Runs the named action for one frame when its conditions hold and records it as lastAction.
     * Returns false and leaves lastAction as it was when the conditions fail or the name is
     * unknown.
     */
    public boolean doAction(String actionName)
    {
        boolean findAction = false;

        if(actionName.equals("IDLE"))
        {
            lastAction = actionName;
            doIdle();

            findAction = true;
        }
        else if(actionName.equals("MOVE"))
        {
            if(this.target != null && this.target.isExist())
            {
                lastAction = actionName;
                doMove(100, this.target);

                findAction = true;
            }
        }
        else if(actionName.equals("FLEE"))
        {
            if(this.target !=null && this.target.isExist())
            {
                lastAction = actionName;
                doFlee(100, this.target);

                findAction = true;
            }
        }
        else if(actionName.equals("SHOOT"))
        {
            if(this.target !=null && this.target.isExist())
            {
                // SHOOT also needs the target within longRange; a farther target is not shot at
                // all.
                if(Calculate.getDistance2Position(this.pivot , target.pivot) <= GameSetting.longRange)
                {
                    lastAction = actionName;
                    doShoot(100, this.pivot, this.target.pivot);

                    findAction = true;
                }
            }
        }
        else if(actionName.equals("CATCH"))
        {
            // CATCH needs a RESOURCE target and free hands, so a bot already carrying cannot pick
            // up another.
            if(this.target !=null && this.target.isExist() && this.target.type.equals("RESOURCE")) {
                if (!isBringResource()) {
                    lastAction = actionName;
                    doCatch(100, (Resource) this.target);

                    findAction = true;
                }
            }
        }
        else if(actionName.equals("DROP"))
        {
            if(isBringResource())
            {
                lastAction = actionName;
                doDrop();

                findAction = true;
            }
        }
        else if(actionName.equals("SECURE"))
        {
            // SECURE needs a BASE target and a carried resource.
            if(this.target !=null && this.target.isExist() && this.target.type.equals("BASE") && isBringResource())
            {
                lastAction = actionName;
                doSecure(100, (Base) this.target);

                findAction = true;
            }
        }

        return findAction;
    }

    //do action ()
    public boolean doIdle(){

        // Idling only clears the target; the bot neither moves nor turns.
        this.target = null;

        return true;
    }

    /**
     * Turns toward posTo as seen from posFrom, spending at most percent of the frame's turning
     * budget.
     */
    public float doRotate(float percent , Position posFrom, Position posTo){
        float rotate = Calculate.getRotation2Position(posFrom , posTo);
        return doRotate(percent , rotate);
    }

    /**
     * Turns toward the heading rotate by at most rotateSpeed/fps times percent/100 degrees and
     * returns the unused percent. When already facing it, within rounding, it returns percent
     * untouched. When the turn needs the whole budget it returns 0, so callers such as doMove and
     * doShoot take no further step this frame.
     */
    public float doRotate(float percent , float rotate){

        float percentRemain = percent;

        boolean arrivedRotate = false;

        if((Math.round(rotate - this.rotation)) == 0) arrivedRotate = true;

        if(!arrivedRotate)
        {
            // Turns the short way round: a gap between -180 and 0, or above 180, is taken
            // negatively. For example, from 350 to 10 the gap is -340, so the bot turns positively
            // and passes through 360.
            float rDirection = 1;

            //find rotate direction(+/-)
            if(rotate - this.rotation > -180 && rotate - this.rotation < 0) rDirection = -1;
            else if(rotate - this.rotation > 180) rDirection = -1;

            //max rotate possible per frame
            float rPossible = ((rotateSpeed/GameSetting.fps)*(percentRemain/100)*rDirection);

            // The turn finishes this frame: rotate exactly by the remaining gap and return the
            // percent of the budget left over. With rotateSpeed 180 and fps 30 the budget is 6
            // degrees at 100%, so a 1.5 degree gap uses 1.5 / 0.06 = 25 and returns 75.
            if(rDirection > 0 && (rotate - this.rotation)  >= 0 && (rotate - this.rotation) <= rPossible) {
                rPossible = (rotate - this.rotation);
                percentRemain = percentRemain - rPossible / ((rotateSpeed/GameSetting.fps/100)*rDirection);
            }
            else if(rDirection < 0 && (rotate - this.rotation)  <= 0 && (rotate - this.rotation) >= rPossible){
                rPossible = (rotate - this.rotation);
                percentRemain = percentRemain - rPossible / ((rotateSpeed/GameSetting.fps/100)*rDirection);
            }
            else{
                percentRemain = 0;
            }

            float rNew = this.rotation + rPossible;

            // Wraps the new heading into 0 to under 360, so 356 + 6 = 362 becomes 2.
            if(rNew < 0){
                rNew = rNew + 360;
            }
            else if(rNew >= 360){
                rNew = rNew - 360;
            }

            //update new data
            updateData("ROTATION", rNew);
        }

        //return remain percent
        return percentRemain;
    }

    /**
     * Moves toward target for one frame and returns the percent of the frame left. A target
     * already in contact range returns percent unchanged, which doCatch and doSecure read as
     * arrival.
     */
    public float doMove(float percent , Target target){

        float percentRemain = percent;

        boolean arrived = false;
        if(Math.round(this.pivot.x) == Math.round(target.pivot.x) && Math.round(this.pivot.y) == Math.round(target.pivot.y)) arrived = true;

        if(target != null){
            float targetSize = 0;

            if(target.type.equals("BOT")) targetSize = ((Bot)target).size;
            else if(target.type.equals("RESOURCE")) targetSize = ((Resource)target).size;
            else if(target.type.equals("BASE")) targetSize = ((Base)target).size;

            double distance = Calculate.getDistance2Position(this.pivot , target.pivot);

            // Contact range is the sum of both radii plus 10; for example, sizes 60 and 40 give
            // 60.
            if(distance < (this.size/2)+(targetSize/2)+10) arrived = true;
        }

        if(!arrived) {
            float distanceMove = (moveSpeed / GameSetting.fps);
            if (isBringResource()) {
                // Carrying slows the step by resourceHeavy percent, so a step of 4 with
                // resourceHeavy 25 becomes 3.
                distanceMove = ((moveSpeed / GameSetting.fps) * (100 - GameSetting.resourceHeavy) / 100);
            }

            float rotateMove = Calculate.getRotation2Position(this.pivot, target.pivot);

            float rotateAdditional = 0;
            int direction = 1;

            boolean collision = true;

            // Probes headings off the direct line until a step lands clear of every other live
            // bot. The offset runs 0, 2, -2, 4, -4 and so on. direction only tracks parity, and
            // taking 10 from it keeps that parity. After 178 and -178 the next offset is 180,
            // which ends the loop.
            while (collision && (rotateAdditional < 180 && rotateAdditional > -180)) {
                collision = false;

                Position posMove;

                direction++;

                posMove = Calculate.getPositionFromRotation(this.pivot, rotateMove + rotateAdditional, distanceMove);


                //check collision with other bot
                for (Iterator<Bot> i = arena.getBots().iterator(); i.hasNext(); ) {
                    Bot tempBot = i.next();

                    if (tempBot.isExist() && this.index != tempBot.index) {
                        if (collisionBot(posMove, this.size, tempBot)) {
                            collision = true;
                            break;
                        }
                    }
                }

                //collision ?
                if (collision) {
                    if (direction % 2 == 1) {
                        //odd
                        rotateAdditional = rotateAdditional * -1;
                    } else if (direction % 2 == 0) {
                        //even
                        rotateAdditional = (rotateAdditional - 2) * -1;
                    }

                    if (direction > 10) {
                        direction = direction - 10;
                    }
                }
            }

            // An offset of 180 either way was never probed: every heading collided.
            if (rotateAdditional >= 180 || rotateAdditional <= -180) {
                percentRemain = 0;
            } else {
                // Turning spends part of the frame first, and only what is left moves the bot.
                percentRemain = this.doRotate(percent, rotateMove + rotateAdditional);

                if (percentRemain != 0) {
                    float distanceTarget = Calculate.getDistance2Position(this.pivot, target.pivot);
                    float distanceMovePossible = ((moveSpeed / GameSetting.fps) * (percentRemain / 100));
                    if (isBringResource()) {
                        distanceMovePossible = (((moveSpeed / GameSetting.fps) * (percentRemain / 100)) * (100 - GameSetting.resourceHeavy) / 100);
                    }

                    // A step longer than the distance to the target's pivot is shortened so that
                    // it reaches the pivot exactly.
                    if (distanceMovePossible > distanceTarget) {
                        distanceMovePossible = distanceTarget;
                        percentRemain = distanceMovePossible / ((moveSpeed / GameSetting.fps) * (percentRemain / 100));
                    } else {
                        percentRemain = 0;
                    }

                    Position newPos = Calculate.getPositionFromRotation(this.pivot, rotateMove + rotateAdditional, distanceMovePossible);

                    // Goes through updateData, so the border check runs after the step.
                    updateData("PIVOT", newPos);
                }
            }
        }
        //return remain percent
        return percentRemain;
    }

    /**
     * Moves away from target for one frame. It turns toward the target heading and steps by a
     * negative distance, so the bot backs off while facing it. Offsets are probed as in doMove but
     * in steps of 1: 0, 1, -1, 2, -2, and so on up to 180.
     */
    public float doFlee(float percent , Target target){

        float percentRemain;

        float distanceMove = ((moveSpeed / GameSetting.fps)*-1);
        if(isBringResource()){
            distanceMove = ((moveSpeed / GameSetting.fps)*(100-GameSetting.resourceHeavy)/100)*-1;
        }

        float rotateMove = Calculate.getRotation2Position(this.pivot , target.pivot);

        float rotateAdditional = 0;
        int direction = 1;

        boolean collision = true;
        while(collision && (rotateAdditional < 180 && rotateAdditional > -180)){
            collision = false;

            Position posMove;

            direction++;

            posMove = Calculate.getPositionFromRotation(this.pivot , rotateMove+rotateAdditional, distanceMove);

            //check collision with other bot
            for (Iterator<Bot> i = arena.getBots().iterator(); i.hasNext(); ) {
                Bot tempBot = i.next();

                if (tempBot.isExist() && this.index != tempBot.index) {
                    if (collisionBot(posMove, this.size, tempBot)) {
                        collision = true;
                        break;
                    }
                }
            }

            //collision ?
            if(collision)
            {
                if(direction % 2 == 1){
                    //odd
                    rotateAdditional = rotateAdditional * -1;
                }
                else if(direction % 2 == 0){
                    //even
                    rotateAdditional = (rotateAdditional-1) * -1;
                }

                if(direction > 10){
                    direction = direction - 10;
                }
            }
        }

        if(rotateAdditional >= 180 || rotateAdditional <= -180){
            percentRemain = 0;
        }
        else{
            percentRemain = this.doRotate(percent , rotateMove  + rotateAdditional);

            if(percentRemain != 0){
                // The backward step is scaled by the percent left after turning and slowed while
                // carrying.
                distanceMove = ((moveSpeed / GameSetting.fps)*-1)*(percentRemain/100);

                if(isBringResource()){
                    distanceMove = (((moveSpeed / GameSetting.fps)*-1)*(percentRemain/100))*(100-GameSetting.resourceHeavy)/100;
                }

                Position newPos = Calculate.getPositionFromRotation(this.pivot , rotateMove + rotateAdditional, distanceMove);

                updateData("PIVOT", newPos);
            }
        }

        //return remain percent
        return percentRemain;
    }

    /**
     * Circles overlap when their centers are closer than the sum of the radii; touching exactly is
     * not a collision.
     */
    public boolean collisionBot(Position pos,float size,Bot t){
        double distance = Calculate.getDistance2Position(pos , t.pivot);

        // collision if distance lower center length
        return distance < (size/2) + (t.size/2);
    }

    /**
     * Aims at posTo and counts down the reload only on frames where aiming leaves budget. When the
     * counter reaches zero it fires a bullet and restarts the reload. Always returns true.
     */
    public boolean doShoot(float percent , Position posFrom, Position posTo){

        float percentRemain = doRotate(percent , posFrom, posTo);

        if(percentRemain != 0){
            //update ctr life
            updateData("CTRSHOOT", ctrShoot - 1);

            if(ctrShoot <= 0){
                float rotate = Calculate.getRotation2Position(posFrom , posTo);
                float distance = Calculate.getDistance2Position(posFrom , posTo);

                boolean miss = false;

                //short range
                double randomShoot = (Math.random()*100);
                // A miss happens when the roll reaches the hit chance of the distance band; for
                // example, with pssShortRange 80, a roll of 85 at short range misses.
                if(distance >= 0 && distance < GameSetting.shortRange && randomShoot >= this.pssShortRange){
                    miss = true;
                }
                else if(distance >= GameSetting.shortRange && distance < GameSetting.mediumRange && randomShoot >= this.pssMediumRange){
                    miss = true;
                }
                else if(distance >= GameSetting.mediumRange && randomShoot >= this.pssLongRange){
                    miss = true;
                }
                else if(distance > GameSetting.longRange){
                    miss = true;
                }

                if(miss){
                    // A miss turns the shot 10 degrees to a random side, with even odds for each
                    // side, and recomputes posTo at the same distance.
                    double direction = Math.random()*2;

                    if(Math.floor(direction) == 0) direction = 1;
                    else direction = -1;

                    //random missing
                    rotate = (float) (rotate + (10 * direction));

                    posTo = Calculate.getPositionFromRotation(posFrom, rotate, distance);
                }

                //add bullet to the arena
                arena.addBullet(Calculate.getPositionFromDistance(posFrom, posTo, Screen.adjustWidth(50)) , posTo , this.team, this.botColor , rotate);

                // Reset after each shot, hit or miss.
                updateData("CTRSHOOT", resetCtrShoot);
            }
        }

        return true;
    }

    /**
     * Walks to the resource and picks it up only on a frame where doMove reports percent
     * unchanged, meaning the bot was already in contact range, so pickup comes on the frame after
     * the bot reaches range. Always returns true.
     */
    public boolean doCatch(float percent , Resource targetResource){

        float percentRemain = doMove(percent , targetResource);

        if(percentRemain == 100){
            //found
            targetResource.updateData("PICKUP" , true);
            updateData("BRINGRESOURCEINDEX", targetResource.index);
        }

        return true;
    }

    /**
     * Puts the carried resource back in the arena at this bot's pivot, unmarks it as picked up,
     * and clears the carry index. Each caller in this class checks isBringResource first.
     */
    public boolean doDrop(){

        //get the carried resource
        Resource targetResource = arena.getResource(bringResourceIndex);

        //resource is dropped at this position
        targetResource.updateData("PIVOT", this.pivot);
        targetResource.updateData("PICKUP" , false);

        //set bring resource -1 on bot
        updateData("BRINGRESOURCEINDEX", -1);

        return true;
    }

    /**
     * Walks to the base. On a frame where doMove reports arrival, it marks the carried resource
     * secured, frees the bot's hands, adds score under the RESOURCE objective and clears the
     * target.
     */
    public boolean doSecure(float percent , Base targetBase){

        float percentRemain = doMove(percent , targetBase);

        if(percentRemain == 100){
            //found

            Resource resource = arena.getResource(bringResourceIndex);
            resource.updateData("SECURE", true);

            //set bring resource -1 on bot
            updateData("BRINGRESOURCEINDEX", -1);

            //if team objective is resource, add score.
            if(arena.getObjective() == ArenaObjective.RESOURCE){
                //add score to own team
                Team t = arena.findTeam(this.team);
                if(t != null){
                    t.updateData("SCORE", (t.score+1));
                }
            }

            // Only secures by TEAM_1 update the achievements with ids 13, 14 and 15.
            if(this.team.equals("TEAM_1"))
            {
                ArrayList<Integer> checks = new ArrayList<Integer>();
                checks.add(13);
                checks.add(14);
                checks.add(15);
                Achievement.update(checks);
            }

            this.target = null;
        }

        return true;
    }

    /**
     * A DECISION passes when findTarget finds anything for its target, priority and filters; with
     * count NOT EXIST it passes only when nothing is found. Any other count type leaves the plain
     * result.
     */
    public boolean checkDecision(String targetName,String priority,ArrayList<Filter> filters,String countType)
    {
        boolean findTarget = false;

        Target t = findTarget(targetName,priority,filters);

        if(t != null) {
            findTarget = true;
        }

        if(countType.equals("NOT EXIST")){
            findTarget = !findTarget;
        }

        return findTarget;
    }

    public String resetString(){
        return "BOT " + index;
    }

    //apply info of 1 period ()
    public void updateHistory(String[] lines)
    {
        // Replays NAME:value lines written by the updateData and updateTarget overloads, setting
        // fields and the sprite position directly. No border check, explosion, scoring or drop
        // runs, so replay only restores state. Lines without a colon are skipped.
        for (int j = 0; j < lines.length; j++)
        {
            String lineInfo = lines[j];

            if(lineInfo.contains(":"))
            {
                // TARGET:BOT:3 splits into three parts, and the third part is the index looked up
                // in the arena.
                String[] detailsInfo = lineInfo.split(":");

                String variable = detailsInfo[0];
                String newValue = detailsInfo[1];

                if (variable.equals("PIVOT")) {
                    this.pivot = Position.valueOf(newValue);
                    this.sprite.changePos(new Position(Screen.adjustWidth(pivot.x), Screen.adjustWidth(pivot.y)));
                } else if (variable.equals("CTRSHOOT")) {
                    this.ctrShoot = Integer.valueOf(newValue);
                } else if (variable.equals("CTRREGENSHIELD")) {
                    this.ctrRegenShield = Integer.valueOf(newValue);
                } else if (variable.equals("CTRSHIELDON")) {
                    this.ctrShieldOn = Integer.valueOf(newValue);
                    // A value equal to fps marks the frame of a shield hit, because gotDamage sets
                    // exactly that value, so the sound plays on the hit rather than on each
                    // countdown line.
                    if(this.ctrShieldOn == GameSetting.fps){
                        //can hear shield sound.
                        Task.playSFX(R.raw.shield);
                    }
                } else if (variable.equals("DESTROYED")) {
                    this.destroyed = Boolean.parseBoolean(newValue);
                } else if (variable.equals("ROTATION")) {
                    this.rotation = Float.valueOf(newValue);
                } else if (variable.equals("BRINGRESOURCEINDEX")) {
                    this.bringResourceIndex = Integer.valueOf(newValue);
                } else if (variable.equals("HEALTH")) {
                    this.health = Float.valueOf(newValue);
                } else if (variable.equals("SHIELD")) {
                    this.shield = Float.valueOf(newValue);
                } else if (variable.equals("TARGET")) {
                    // - is the form updateTarget writes for no target.
                    if (newValue.equals("-")) this.target = null;
                    else {
                        if (newValue.equals("BOT")) this.target = arena.getBot(Integer.valueOf(detailsInfo[2]));
                        else if (newValue.equals("BASE")) {
                            this.target = arena.getBase(Integer.valueOf(detailsInfo[2]));
                        } else if (newValue.equals("RESOURCE")) {
                            this.target = arena.getResource(Integer.valueOf(detailsInfo[2]));
                        }
                    }
                }
            }
        }
    }
}
