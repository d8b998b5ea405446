/*
 * Holds three shared static lists of behaviour trees: player trees, tutorial trees and built-in
 * enemy trees. The tutorial and enemy trees are built here from hard-coded action and decision
 * nodes. Every built node goes through one of two private helpers, which register it in its tree's
 * node list and hang it under a parent, laid out left to right in steps of 500. Player trees are
 * added, renamed, duplicated and deleted here, and those changes are mirrored to storage through
 * SaveData, RenameData or DeleteData with the caller's Context. Integer indexes taken by the
 * player methods are positions in playerAITrees at the moment of the call.
 */
package com.willy.baibots.systemAI;

import android.content.Context;

import com.willy.baibots.framework.DeleteData;
import com.willy.baibots.framework.IOFile;
import com.willy.baibots.framework.Position;
import com.willy.baibots.framework.RenameData;
import com.willy.baibots.framework.SaveData;

import java.util.ArrayList;

/**
 * Every member but toString is static, so all callers share the same three lists; an instance adds
 * no state of its own.
 */
public class SystemAI {

    /**
     * Trees the player owns. List order matters because the index-based methods below address
     * trees by position, and get() writes names in this order.
     */
    public static ArrayList<AITree> playerAITrees = new ArrayList<>();
    /**
     * Filled only by initializeTutorialSystem, which clears it first, so repeated calls do not
     * pile up trees.
     */
    public static ArrayList<AITree> tutorialAITrees = new ArrayList<>();
    /**
     * Filled by initializeEnemySystem in suffix order, so ENEMY_SYSTEM_n sits at position n right
     * after that call.
     */
    public static ArrayList<AITree> enemyAITrees = new ArrayList<>();


    /**
     * Clears only the player list; tutorial and enemy trees stay. The returned list holds just the
     * "SYSTEMAI\n" header, which is exactly what get() returns once the player list is empty.
     */
    public static ArrayList<String> reset() {
        ArrayList<String> data = new ArrayList<>();
        data.add("SYSTEMAI\n");
        playerAITrees.clear();
        return data;
    }

    /**
     * Builds one header line followed by one "AITREE:<name>\n" line per player tree. For example,
     * trees named A and B give three strings: the header, "AITREE:A\n" and "AITREE:B\n".
     */
    public static ArrayList<String> get() {
        ArrayList<String> data = new ArrayList<>();
        data.add("SYSTEMAI\n");

        for (AITree aiTree : playerAITrees) {
            data.add("AITREE:" + aiTree.name + "\n");
        }

        return data;
    }

    /**
     * Rebuilds two tutorial trees, both named "TUTORIAL", so they can only be told apart by list
     * position. The second tree repeats the first one's three actions and adds a SHOOT node in
     * front. Nothing is saved here, unlike createTutorialSystem.
     */
    public static void initializeTutorialSystem() {
        tutorialAITrees.clear();

        AITree aiTree = new AITree("TUTORIAL");
        SystemAI.tutorialAITrees.add(aiTree);
        // aiTree.nextIndex() is called once per node so each node gets its own index within the
        // tree. Every node here hangs directly under root, at the same y, with x stepping by 500.
        SystemAI.createNodeActionSystem(aiTree, aiTree.root, aiTree.nextIndex(), new Position(4500, 1500), "SECURE", "OUR BASE", "CLOSEST", new ArrayList<Filter>());
        SystemAI.createNodeActionSystem(aiTree, aiTree.root, aiTree.nextIndex(), new Position(5000, 1500), "CATCH", "RESOURCE", "CLOSEST", new ArrayList<Filter>());
        SystemAI.createNodeActionSystem(aiTree, aiTree.root, aiTree.nextIndex(), new Position(5500, 1500), "MOVE", "ENEMY", "CLOSEST", new ArrayList<Filter>());


        // The variable now points at a second, separate tree; the first tree stays in the list
        // under the same name.
        aiTree = new AITree("TUTORIAL");
        SystemAI.tutorialAITrees.add(aiTree);
        // The filter list is passed only to the SHOOT node below; the other nodes each get their
        // own empty list.
        ArrayList<Filter> filters = new ArrayList<>();
        filters.add(new Filter("SHORT MEDIUM LONG RANGE", false));
        SystemAI.createNodeActionSystem(aiTree, aiTree.root, aiTree.nextIndex(), new Position(4000, 1500), "SHOOT", "ENEMY", "CLOSEST", filters);
        SystemAI.createNodeActionSystem(aiTree, aiTree.root, aiTree.nextIndex(), new Position(4500, 1500), "SECURE", "OUR BASE", "CLOSEST", new ArrayList<Filter>());
        SystemAI.createNodeActionSystem(aiTree, aiTree.root, aiTree.nextIndex(), new Position(5000, 1500), "CATCH", "RESOURCE", "CLOSEST", new ArrayList<Filter>());
        SystemAI.createNodeActionSystem(aiTree, aiTree.root, aiTree.nextIndex(), new Position(5500, 1500), "MOVE", "ENEMY", "CLOSEST", new ArrayList<Filter>());
    }

    /**
     * Appends a "TUTORIAL" tree to the player list without calling checkName. A second call adds
     * another tree with the same name, and name lookups then return the first one found.
     */
    public static void createTutorialSystem(Context context) {
        AITree aiTree;

        aiTree = new AITree("TUTORIAL");
        SystemAI.playerAITrees.add(aiTree);
        ArrayList<Filter> filters = new ArrayList<>();
        filters.add(new Filter("SHORT MEDIUM LONG RANGE", false));
        SystemAI.createNodeActionSystem(aiTree, aiTree.root, aiTree.nextIndex(), new Position(4000, 1500), "SHOOT", "ENEMY", "CLOSEST", filters);
        SystemAI.createNodeActionSystem(aiTree, aiTree.root, aiTree.nextIndex(), new Position(4500, 1500), "SECURE", "OUR BASE", "CLOSEST", new ArrayList<Filter>());
        SystemAI.createNodeActionSystem(aiTree, aiTree.root, aiTree.nextIndex(), new Position(5000, 1500), "CATCH", "RESOURCE", "CLOSEST", new ArrayList<Filter>());
        SystemAI.createNodeActionSystem(aiTree, aiTree.root, aiTree.nextIndex(), new Position(5500, 1500), "MOVE", "ENEMY", "CLOSEST", new ArrayList<Filter>());
        // Saving comes after all four nodes are attached, so the stored tree contains them.
        SaveData.playerSystemAI(context, aiTree);
    }

    /**
     * Clears and rebuilds ten enemy trees named ENEMY_SYSTEM_0 to ENEMY_SYSTEM_9. Most nodes are
     * direct children of root. Trees 6 to 9 start instead with a decision node on the unit itself,
     * filtered by "0%-25% SHIELD", whose only child is a FLEE action; their remaining actions go
     * back under root.
     */
    public static void initializeEnemySystem() {
        enemyAITrees.clear();
        AITree aiTree;
        ArrayList<Filter> filters;

        // enemy 0
        aiTree = new AITree("ENEMY_SYSTEM_" + 0);
        SystemAI.enemyAITrees.add(aiTree);
        // Enemy trees lay nodes out along y = 250, starting at x = 500 and stepping by 500 per
        // node in creation order.
        SystemAI.createNodeActionSystem(aiTree, aiTree.root, aiTree.nextIndex(), new Position(500, 250), "SECURE", "OUR BASE", "CLOSEST", new ArrayList<Filter>());
        SystemAI.createNodeActionSystem(aiTree, aiTree.root, aiTree.nextIndex(), new Position(1000, 250), "CATCH", "RESOURCE", "CLOSEST", new ArrayList<Filter>());
        // FLEE to ally if carrying resource and short range
        filters = new ArrayList<>();
        filters.add(new Filter("CARRYING RESOURCE", false));
        filters.add(new Filter("SHORT RANGE", false));
        SystemAI.createNodeActionSystem(aiTree, aiTree.root, aiTree.nextIndex(), new Position(1500, 250), "FLEE", "ALLY", "CLOSEST", filters);
        // SHOOT if short medium range
        filters = new ArrayList<>();
        filters.add(new Filter("SHORT MEDIUM RANGE", false));
        SystemAI.createNodeActionSystem(aiTree, aiTree.root, aiTree.nextIndex(), new Position(2000, 250), "SHOOT", "ENEMY", "CLOSEST", filters);
        SystemAI.createNodeActionSystem(aiTree, aiTree.root, aiTree.nextIndex(), new Position(2500, 250), "MOVE", "ENEMY", "CLOSEST", new ArrayList<Filter>());


        // enemy 1
        aiTree = new AITree("ENEMY_SYSTEM_" + 1);
        SystemAI.enemyAITrees.add(aiTree);
        // SHOOT if short medium range
        filters = new ArrayList<>();
        filters.add(new Filter("SHORT MEDIUM RANGE", false));
        SystemAI.createNodeActionSystem(aiTree, aiTree.root, aiTree.nextIndex(), new Position(500, 250), "SHOOT", "ENEMY", "CLOSEST", filters);
        SystemAI.createNodeActionSystem(aiTree, aiTree.root, aiTree.nextIndex(), new Position(1000, 250), "MOVE", "ENEMY", "CLOSEST", new ArrayList<Filter>());


        // enemy 2
        aiTree = new AITree("ENEMY_SYSTEM_" + 2);
        SystemAI.enemyAITrees.add(aiTree);
        // SHOOT if short medium range
        filters = new ArrayList<>();
        filters.add(new Filter("SHORT MEDIUM RANGE", false));
        SystemAI.createNodeActionSystem(aiTree, aiTree.root, aiTree.nextIndex(), new Position(500, 250), "SHOOT", "ENEMY", "CLOSEST", filters);
        SystemAI.createNodeActionSystem(aiTree, aiTree.root, aiTree.nextIndex(), new Position(1000, 250), "MOVE", "ENEMY", "CLOSEST", new ArrayList<Filter>());
        SystemAI.createNodeActionSystem(aiTree, aiTree.root, aiTree.nextIndex(), new Position(1500, 250), "SECURE", "OUR BASE", "CLOSEST", new ArrayList<Filter>());
        SystemAI.createNodeActionSystem(aiTree, aiTree.root, aiTree.nextIndex(), new Position(2000, 250), "CATCH", "RESOURCE", "CLOSEST", new ArrayList<Filter>());
        // FLEE to ally if carrying resource and short range
        filters = new ArrayList<>();
        filters.add(new Filter("CARRYING RESOURCE", false));
        filters.add(new Filter("SHORT RANGE", false));
        SystemAI.createNodeActionSystem(aiTree, aiTree.root, aiTree.nextIndex(), new Position(2500, 250), "FLEE", "ALLY", "CLOSEST", filters);


        // enemy 3
        aiTree = new AITree("ENEMY_SYSTEM_" + 3);
        SystemAI.enemyAITrees.add(aiTree);
        // SHOOT if carrying resource and short medium range
        filters = new ArrayList<>();
        filters.add(new Filter("CARRYING RESOURCE", false));
        filters.add(new Filter("SHORT MEDIUM RANGE", false));
        SystemAI.createNodeActionSystem(aiTree, aiTree.root, aiTree.nextIndex(), new Position(500, 250), "SHOOT", "ENEMY", "CLOSEST", filters);
        // SHOOT if short medium long range
        filters = new ArrayList<>();
        filters.add(new Filter("SHORT MEDIUM LONG RANGE", false));
        SystemAI.createNodeActionSystem(aiTree, aiTree.root, aiTree.nextIndex(), new Position(1000, 250), "SHOOT", "ENEMY", "CLOSEST", filters);
        SystemAI.createNodeActionSystem(aiTree, aiTree.root, aiTree.nextIndex(), new Position(1500, 250), "MOVE", "ENEMY", "CLOSEST", new ArrayList<Filter>());
        SystemAI.createNodeActionSystem(aiTree, aiTree.root, aiTree.nextIndex(), new Position(2000, 250), "SECURE", "OUR BASE", "CLOSEST", new ArrayList<Filter>());
        SystemAI.createNodeActionSystem(aiTree, aiTree.root, aiTree.nextIndex(), new Position(2500, 250), "CATCH", "RESOURCE", "CLOSEST", new ArrayList<Filter>());
        // FLEE to ally if carrying resource and short range
        filters = new ArrayList<>();
        filters.add(new Filter("CARRYING RESOURCE", false));
        filters.add(new Filter("SHORT RANGE", false));
        SystemAI.createNodeActionSystem(aiTree, aiTree.root, aiTree.nextIndex(), new Position(3000, 250), "FLEE", "ALLY", "CLOSEST", filters);


        // enemy 4
        aiTree = new AITree("ENEMY_SYSTEM_" + 4);
        SystemAI.enemyAITrees.add(aiTree);
        // SHOOT if short medium long range
        filters = new ArrayList<>();
        filters.add(new Filter("SHORT MEDIUM LONG RANGE", false));
        SystemAI.createNodeActionSystem(aiTree, aiTree.root, aiTree.nextIndex(), new Position(500, 250), "SHOOT", "ENEMY", "CLOSEST", filters);
        SystemAI.createNodeActionSystem(aiTree, aiTree.root, aiTree.nextIndex(), new Position(1000, 250), "MOVE", "ENEMY", "CLOSEST", new ArrayList<Filter>());


        // enemy 5
        aiTree = new AITree("ENEMY_SYSTEM_" + 5);
        SystemAI.enemyAITrees.add(aiTree);
        // SHOOT if carrying resource and short medium long range
        filters = new ArrayList<>();
        filters.add(new Filter("CARRYING RESOURCE", false));
        filters.add(new Filter("SHORT MEDIUM LONG RANGE", false));
        SystemAI.createNodeActionSystem(aiTree, aiTree.root, aiTree.nextIndex(), new Position(500, 250), "SHOOT", "ENEMY", "CLOSEST", filters);
        // SHOOT if short medium long range
        filters = new ArrayList<>();
        filters.add(new Filter("SHORT MEDIUM LONG RANGE", false));
        SystemAI.createNodeActionSystem(aiTree, aiTree.root, aiTree.nextIndex(), new Position(1000, 250), "SHOOT", "ENEMY", "CLOSEST", filters);
        SystemAI.createNodeActionSystem(aiTree, aiTree.root, aiTree.nextIndex(), new Position(1500, 250), "SECURE", "OUR BASE", "CLOSEST", new ArrayList<Filter>());
        SystemAI.createNodeActionSystem(aiTree, aiTree.root, aiTree.nextIndex(), new Position(2000, 250), "CATCH", "RESOURCE", "CLOSEST", new ArrayList<Filter>());
        // FLEE to ally if carrying resource and short range
        filters = new ArrayList<>();
        filters.add(new Filter("CARRYING RESOURCE", false));
        filters.add(new Filter("SHORT RANGE", false));
        SystemAI.createNodeActionSystem(aiTree, aiTree.root, aiTree.nextIndex(), new Position(2500, 250), "FLEE", "ALLY", "CLOSEST", filters);
        SystemAI.createNodeActionSystem(aiTree, aiTree.root, aiTree.nextIndex(), new Position(3000, 250), "MOVE", "ENEMY", "CLOSEST", new ArrayList<Filter>());


        // enemy 6
        aiTree = new AITree("ENEMY_SYSTEM_" + 6);
        SystemAI.enemyAITrees.add(aiTree);
        filters = new ArrayList<>();
        filters.add(new Filter("0%-25% SHIELD", false));
        // The decision node is kept in node so the next FLEE action can be attached under it
        // instead of root. Its target finder is the empty string and its count name is "EXIST".
        Node node = SystemAI.createNodeDecisionSystem(aiTree, aiTree.root, aiTree.nextIndex(), new Position(500, 250), "SELF", "", filters, "EXIST");
        // FLEE
        SystemAI.createNodeActionSystem(aiTree, node, aiTree.nextIndex(), new Position(1000, 250), "FLEE", "ENEMY", "CLOSEST", new ArrayList<Filter>());
        // SHOOT if short medium long range
        filters = new ArrayList<>();
        filters.add(new Filter("SHORT MEDIUM LONG RANGE", false));
        // From here the actions are attached to aiTree.root again, which makes them siblings of
        // the decision node, not its children. Trees 6 to 9 pick "LOWEST HEALTH" targets for SHOOT
        // and MOVE, where the earlier trees use "CLOSEST".
        SystemAI.createNodeActionSystem(aiTree, aiTree.root, aiTree.nextIndex(), new Position(1500, 250), "SHOOT", "ENEMY", "LOWEST HEALTH", filters);
        SystemAI.createNodeActionSystem(aiTree, aiTree.root, aiTree.nextIndex(), new Position(2000, 250), "MOVE", "ENEMY", "LOWEST HEALTH", new ArrayList<Filter>());



        // enemy 7
        aiTree = new AITree("ENEMY_SYSTEM_" + 7);
        SystemAI.enemyAITrees.add(aiTree);
        filters = new ArrayList<>();
        filters.add(new Filter("0%-25% SHIELD", false));
        // node is reused for each tree's decision node; each one is attached before the variable
        // is overwritten, so earlier trees keep theirs.
        node = SystemAI.createNodeDecisionSystem(aiTree, aiTree.root, aiTree.nextIndex(), new Position(500, 250), "SELF", "", filters, "EXIST");
        // FLEE
        SystemAI.createNodeActionSystem(aiTree, node, aiTree.nextIndex(), new Position(1000, 250), "FLEE", "ENEMY", "CLOSEST", new ArrayList<Filter>());
        // SHOOT if carrying resource and short medium long range
        filters = new ArrayList<>();
        filters.add(new Filter("CARRYING RESOURCE", false));
        filters.add(new Filter("SHORT MEDIUM LONG RANGE", false));
        SystemAI.createNodeActionSystem(aiTree, aiTree.root, aiTree.nextIndex(), new Position(1500, 250), "SHOOT", "ENEMY", "LOWEST HEALTH", filters);
        // SHOOT if short medium long range
        filters = new ArrayList<>();
        filters.add(new Filter("SHORT MEDIUM LONG RANGE", false));
        SystemAI.createNodeActionSystem(aiTree, aiTree.root, aiTree.nextIndex(), new Position(2000, 250), "SHOOT", "ENEMY", "LOWEST HEALTH", filters);
        SystemAI.createNodeActionSystem(aiTree, aiTree.root, aiTree.nextIndex(), new Position(2500, 250), "SECURE", "OUR BASE", "CLOSEST", new ArrayList<Filter>());
        SystemAI.createNodeActionSystem(aiTree, aiTree.root, aiTree.nextIndex(), new Position(3000, 250), "CATCH", "RESOURCE", "CLOSEST", new ArrayList<Filter>());
        // FLEE to ally if carrying resource and short range
        filters = new ArrayList<>();
        filters.add(new Filter("CARRYING RESOURCE", false));
        filters.add(new Filter("SHORT RANGE", false));
        SystemAI.createNodeActionSystem(aiTree, aiTree.root, aiTree.nextIndex(), new Position(3500, 250), "FLEE", "ALLY", "CLOSEST", filters);
        SystemAI.createNodeActionSystem(aiTree, aiTree.root, aiTree.nextIndex(), new Position(4000, 250), "MOVE", "ENEMY", "LOWEST HEALTH", new ArrayList<Filter>());


        // enemy 8
        aiTree = new AITree("ENEMY_SYSTEM_" + 8);
        SystemAI.enemyAITrees.add(aiTree);
        filters = new ArrayList<>();
        filters.add(new Filter("0%-25% SHIELD", false));
        node = SystemAI.createNodeDecisionSystem(aiTree, aiTree.root, aiTree.nextIndex(), new Position(500, 250), "SELF", "", filters, "EXIST");
        // FLEE
        SystemAI.createNodeActionSystem(aiTree, node, aiTree.nextIndex(), new Position(1000, 250), "FLEE", "ENEMY", "CLOSEST", new ArrayList<Filter>());
        // SHOOT if carrying resource and short medium long range
        filters = new ArrayList<>();
        filters.add(new Filter("CARRYING RESOURCE", false));
        filters.add(new Filter("SHORT MEDIUM LONG RANGE", false));
        SystemAI.createNodeActionSystem(aiTree, aiTree.root, aiTree.nextIndex(), new Position(1500, 250), "SHOOT", "ENEMY", "LOWEST HEALTH", filters);
        // SHOOT if short medium long range
        filters = new ArrayList<>();
        filters.add(new Filter("SHORT MEDIUM LONG RANGE", false));
        SystemAI.createNodeActionSystem(aiTree, aiTree.root, aiTree.nextIndex(), new Position(2000, 250), "SHOOT", "ENEMY", "LOWEST HEALTH", filters);
        SystemAI.createNodeActionSystem(aiTree, aiTree.root, aiTree.nextIndex(), new Position(2500, 250), "SECURE", "OUR BASE", "CLOSEST", new ArrayList<Filter>());
        SystemAI.createNodeActionSystem(aiTree, aiTree.root, aiTree.nextIndex(), new Position(3000, 250), "CATCH", "RESOURCE", "CLOSEST", new ArrayList<Filter>());
        // FLEE to ally if carrying resource and short range
        filters = new ArrayList<>();
        filters.add(new Filter("CARRYING RESOURCE", false));
        filters.add(new Filter("SHORT RANGE", false));
        SystemAI.createNodeActionSystem(aiTree, aiTree.root, aiTree.nextIndex(), new Position(3500, 250), "FLEE", "ALLY", "CLOSEST", filters);
        SystemAI.createNodeActionSystem(aiTree, aiTree.root, aiTree.nextIndex(), new Position(4000, 250), "MOVE", "ENEMY", "LOWEST HEALTH", new ArrayList<Filter>());


        // enemy 9
        aiTree = new AITree("ENEMY_SYSTEM_" + 9);
        SystemAI.enemyAITrees.add(aiTree);
        filters = new ArrayList<>();
        filters.add(new Filter("0%-25% SHIELD", false));
        node = SystemAI.createNodeDecisionSystem(aiTree, aiTree.root, aiTree.nextIndex(), new Position(500, 250), "SELF", "", filters, "EXIST");
        // FLEE
        SystemAI.createNodeActionSystem(aiTree, node, aiTree.nextIndex(), new Position(1000, 250), "FLEE", "ENEMY", "CLOSEST", new ArrayList<Filter>());
        // SHOOT if short medium long range
        filters = new ArrayList<>();
        filters.add(new Filter("SHORT MEDIUM LONG RANGE", false));
        SystemAI.createNodeActionSystem(aiTree, aiTree.root, aiTree.nextIndex(), new Position(1500, 250), "SHOOT", "ENEMY", "LOWEST HEALTH", filters);
        SystemAI.createNodeActionSystem(aiTree, aiTree.root, aiTree.nextIndex(), new Position(2000, 250), "MOVE", "ENEMY", "LOWEST HEALTH", new ArrayList<Filter>());
    }


    /**
     * Creates the action node, adds it to the tree's allNodeAction list, then links it as a child
     * of parent. Both steps happen so the node is reachable both by the tree's flat list and
     * through the parent link. The index comes from the caller, which passes aiTree.nextIndex().
     */
    private static Node createNodeActionSystem(AITree aiTree, Node parent, int index, Position position, String commandName, String targetName, String targetFinder, ArrayList<Filter> filters) {
        NodeAction node = new NodeAction(position, index, commandName, targetName, targetFinder, filters);
        aiTree.allNodeAction.add(node);
        parent.addChildren(node);
        return node;
    }

    /**
     * Decision counterpart of createNodeActionSystem: it fills allNodeDecision instead of
     * allNodeAction. It takes no command name, and countName comes last. The node is returned so
     * callers can hang children under it.
     */
    private static Node createNodeDecisionSystem(AITree aiTree, Node parent, int index, Position position, String targetName, String targetFinder, ArrayList<Filter> filters, String countName) {
        NodeDecision node = new NodeDecision(position, index, targetName, targetFinder, filters, countName);
        aiTree.allNodeDecision.add(node);
        parent.addChildren(node);
        return node;
    }

    /**
     * Linear search with exact, case-sensitive equals. For example, "enemy_system_3" returns null,
     * and every name returns null before initializeEnemySystem has run.
     */
    public static AITree getEnemySystem(String name) {
        for (AITree aiTree : enemyAITrees) if (aiTree.name.equals(name)) return aiTree;
        return null;
    }



    /**
     * Creates an empty tree, appends it and saves it at once. The name is not checked here;
     * checkName is the uniqueness test callers can use before this call.
     */
    public static void addPlayerSystem(Context context, String name) {
        AITree aiTree = new AITree(name);
        SystemAI.playerAITrees.add(aiTree);
        SaveData.playerSystemAI(context, aiTree);
    }

    /**
     * The old name is kept before renaming because it serves twice: renameNodeRoot uses it to
     * update references in the other player trees, and RenameData uses it to replace the stored
     * entry. Only trees whose renameNodeRoot returns true are saved again. The renamed tree is
     * skipped in the loop by identity and persisted through RenameData instead. An index outside
     * the list throws IndexOutOfBoundsException from get.
     */
    public static void renamePlayerSystem(Context context, int index, String name) {
        AITree aiTreeRenamed = playerAITrees.get(index);
        String before = aiTreeRenamed.name;
        aiTreeRenamed.renameAITree(name);
        for (AITree aiTree : playerAITrees) {
            if (aiTreeRenamed != aiTree && aiTree.renameNodeRoot(before, name)) {
                SaveData.playerSystemAI(context, aiTree);
            }
        }
        RenameData.playerSystemAI(context, before, aiTreeRenamed);
    }

    /**
     * The name is read before removal so DeleteData can find the stored entry afterwards. Other
     * player trees are not scanned here, unlike in renamePlayerSystem. An out-of-range index
     * throws from get before anything is removed or deleted.
     */
    public static void deletePlayerSystem(Context context, int index) {
        AITree aiTree = playerAITrees.get(index);
        String name = aiTree.name;
        if (playerAITrees.contains(aiTree)) {
            playerAITrees.remove(aiTree);
        }
        DeleteData.playerSystemAI(context, name);
    }

    /**
     * Picks the first free name by appending a counter, using checkName's case-insensitive test.
     * Example: with "Alpha" and "alpha1" present, "Alpha" is taken, "Alpha1" matches "alpha1", and
     * "Alpha2" is free, so the copy is named "Alpha2". A name not yet used is kept as is.
     */
    public static void duplicatePlayerSystem(Context context, String name) {
        String duplicateName = name;
        if (checkName(duplicateName)) {
            int i = 1;
            String temp = duplicateName;
            while (checkName(temp)) {
                temp = duplicateName + String.valueOf(i);
                i++;
            }
            duplicateName = temp;
        }

        // deep copy of the source tree through serialization
        IOFile.writeExternalObj(context, "clone.obj", getPlayerSystem(name));

        // The object read back is a separate tree from the source, which stays as it was in the
        // list. Three fields are reset so they agree on the new name: the tree name, the root's
        // aiTreeName and the root's info. Only the root is touched; other nodes keep the values
        // they were copied with.
        AITree aiTree = (AITree) IOFile.readExternalObj(context, "clone.obj");
        aiTree.name = duplicateName;
        aiTree.root.aiTreeName = duplicateName;
        aiTree.root.info = aiTree.root.aiTreeName;
        playerAITrees.add(aiTree);
        // The copy is saved under its new name, next to the original entry.
        SaveData.playerSystemAI(context, aiTree);
    }

    /**
     * Only links the two nodes; nothing is saved here, so callers persist the tree themselves if
     * needed.
     */
    public static void addNodeChildrenPlayerSystem(Node parent, Node children) {
        parent.addChildren(children);
    }

    /**
     * bothindex has the form "parent-child". For example, "3-7" finds nodes 3 and 7 in the tree at
     * the given position and removes 7 from 3's children. A part that is not a number throws
     * NumberFormatException, and a string without "-" throws ArrayIndexOutOfBoundsException on
     * arr[1]. Nothing is saved.
     */
    public static void removeNodeChildrenPlayerSystem(int index, String bothindex) {
        AITree aiTree = playerAITrees.get(index);
        String arr[] = bothindex.split("-");
        Node parent = aiTree.findNode(Integer.valueOf(arr[0]));
        Node children = aiTree.findNode(Integer.valueOf(arr[1]));
        parent.removeChildren(children);
    }

    /**
     * Returns the position of the first exact, case-sensitive match, or -1 when no tree has that
     * name.
     */
    public static int getPlayerSystemIndex(String name) {
        for (int i = 0; i < playerAITrees.size(); i++) if (playerAITrees.get(i).name.equals(name)) return i;
        return -1;
    }

    /**
     * Same case-sensitive search as getPlayerSystemIndex, but returns the tree itself or null.
     */
    public static AITree getPlayerSystem(String name) {
        for (int i = 0; i < playerAITrees.size(); i++) if (playerAITrees.get(i).name.equals(name)) return playerAITrees.get(i);
        return null;
    }

    /**
     * Compares names in lower case, so "Alpha" and "ALPHA" count as the same name here.
     * getPlayerSystem is case-sensitive, so checkName can report a name as taken while
     * getPlayerSystem still returns null for it.
     */
    public static boolean checkName(String name) {
        for (int i = 0; i < playerAITrees.size(); i++) if (playerAITrees.get(i).name.toLowerCase().equals(name.toLowerCase())) return true;
        return false;
    }

    /**
     * Counts player trees only; tutorial and enemy trees are not included.
     */
    public static int size() {
        return playerAITrees.size();
    }

    /**
     * Reads the shared static list even though it is an instance method. Two trees A and B give "0
     * A, 1 B, " with a trailing comma and space; an empty list gives "".
     */
    @Override
    public String toString() {
        String data = "";
        for (int i = 0; i < playerAITrees.size(); i += 1) data += i + " " + playerAITrees.get(i).name + ", ";
        return data;
    }

}
