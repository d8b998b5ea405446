/*
 * Holds the game AI's option vocabularies in static lists: actions, targets, priority and filter
 * names tagged with a FilterCategory, combined filter bands and count choices. initialize fills
 * these lists and must run before any lookup that reads them; until then those lookups return null
 * or empty results. Filters pass between text and Filter lists through textToFilterData and
 * filterDataToText. combineFilter merges adjacent single bands into one combined name, the two
 * splitFilter methods expand combined names back into bands, and sortFilter regroups a list by
 * category order. The getList and have methods decide which choices are offered for a given action
 * or target.
 */
package com.willy.baibots.systemAI;

import com.willy.baibots.framework.ListData;

import java.util.ArrayList;

public class Option {
    /**
     * getListAction hands this list out directly, so any change a caller makes to the returned
     * list changes the shared vocabulary.
     */
    private static ArrayList<String> action = new ArrayList<String>();
    private static ArrayList<String> target = new ArrayList<String>();
    /**
     * Each priority name carries a category, and getPriority selects by that category in the order
     * the entries are added here.
     */
    private static ArrayList<OptionCategory> priority = new ArrayList<OptionCategory>();
    /**
     * Single-band filter names. The parameters named filter in sortFilter, combineFilter and
     * splitFilter hide this field, but nodeOptionFilterToInfo (whose parameter is filters) and
     * getFilters do read it.
     */
    private static ArrayList<OptionCategory> filter = new ArrayList<OptionCategory>();
    /**
     * Combined band names, each the union of adjacent single bands from filter. The name tables
     * inside combineFilter and the splitFilter overloads must use exactly these strings, or
     * combined names get no category.
     */
    private static ArrayList<OptionCategory> combineFilter = new ArrayList<OptionCategory>();
    private static ArrayList<String> count = new ArrayList<String>();

    /**
     * Each list is cleared before it is filled, so calling this more than once rebuilds the lists
     * instead of appending duplicate entries.
     */
    public static void initialize() {
        action.clear();
        action.add("IDLE");
        action.add("MOVE");
        action.add("FLEE");
        action.add("SHOOT");
        action.add("SECURE");
        action.add("DROP");
        action.add("CATCH");

        target.clear();
        target.add("SELF");
        target.add("ALLY");
        target.add("ENEMY");
        target.add("RESOURCE");
        target.add("OUR BASE");
        target.add("ENEMY BASE");

        priority.clear();
        priority.add(new OptionCategory(FilterCategory.NUMBER, "ANY"));
        priority.add(new OptionCategory(FilterCategory.NUMBER, "ALL"));
        priority.add(new OptionCategory(FilterCategory.RANGE, "CLOSEST"));
        priority.add(new OptionCategory(FilterCategory.RANGE, "FURTHEST"));
        priority.add(new OptionCategory(FilterCategory.HEALTH, "LOWEST HEALTH"));
        priority.add(new OptionCategory(FilterCategory.HEALTH, "STRONGEST HEALTH"));
        priority.add(new OptionCategory(FilterCategory.SHIELD, "LOWEST SHIELD"));
        priority.add(new OptionCategory(FilterCategory.SHIELD, "STRONGEST SHIELD"));

        filter.clear();
        filter.add(new OptionCategory(FilterCategory.RESOURCE, "CARRYING RESOURCE"));
        filter.add(new OptionCategory(FilterCategory.RANGE, "SHORT RANGE"));
        filter.add(new OptionCategory(FilterCategory.RANGE, "MEDIUM RANGE"));
        filter.add(new OptionCategory(FilterCategory.RANGE, "LONG RANGE"));
        filter.add(new OptionCategory(FilterCategory.RANGE, "OUT OF RANGE"));
        filter.add(new OptionCategory(FilterCategory.HEALTH, "0%-25% HEALTH"));
        filter.add(new OptionCategory(FilterCategory.HEALTH, "25%-50% HEALTH"));
        filter.add(new OptionCategory(FilterCategory.HEALTH, "50%-75% HEALTH"));
        filter.add(new OptionCategory(FilterCategory.HEALTH, "75%-100% HEALTH"));
        filter.add(new OptionCategory(FilterCategory.SHIELD, "0%-25% SHIELD"));
        filter.add(new OptionCategory(FilterCategory.SHIELD, "25%-50% SHIELD"));
        filter.add(new OptionCategory(FilterCategory.SHIELD, "50%-75% SHIELD"));
        filter.add(new OptionCategory(FilterCategory.SHIELD, "75%-100% SHIELD"));

        combineFilter.clear();
        combineFilter.add(new OptionCategory(FilterCategory.RANGE, "SHORT MEDIUM RANGE"));
        combineFilter.add(new OptionCategory(FilterCategory.RANGE, "SHORT LONG RANGE"));
        combineFilter.add(new OptionCategory(FilterCategory.RANGE, "MEDIUM LONG RANGE"));
        combineFilter.add(new OptionCategory(FilterCategory.RANGE, "SHORT MEDIUM LONG RANGE"));
        combineFilter.add(new OptionCategory(FilterCategory.HEALTH, "0%-50% HEALTH"));
        combineFilter.add(new OptionCategory(FilterCategory.HEALTH, "0%-75% HEALTH"));
        combineFilter.add(new OptionCategory(FilterCategory.HEALTH, "0%-100% HEALTH"));
        combineFilter.add(new OptionCategory(FilterCategory.HEALTH, "25%-75% HEALTH"));
        combineFilter.add(new OptionCategory(FilterCategory.HEALTH, "25%-100% HEALTH"));
        combineFilter.add(new OptionCategory(FilterCategory.HEALTH, "50%-100% HEALTH"));
        combineFilter.add(new OptionCategory(FilterCategory.SHIELD, "0%-50% SHIELD"));
        combineFilter.add(new OptionCategory(FilterCategory.SHIELD, "0%-75% SHIELD"));
        combineFilter.add(new OptionCategory(FilterCategory.SHIELD, "0%-100% SHIELD"));
        combineFilter.add(new OptionCategory(FilterCategory.SHIELD, "25%-75% SHIELD"));
        combineFilter.add(new OptionCategory(FilterCategory.SHIELD, "25%-100% SHIELD"));
        combineFilter.add(new OptionCategory(FilterCategory.SHIELD, "50%-100% SHIELD"));

        count.clear();
        count.add("EXIST");
        count.add("NOT EXIST");
    }

    /**
     * Builds a new list grouped by category in the order FilterCategory.sort() returns, and keeps
     * the input order within each group. A filter whose category is not among those returned by
     * sort() does not appear in the result. Before initialize, getFilterCategory finds nothing, so
     * the result is empty. The input list is left unchanged.
     */
    public static ArrayList<Filter> sortFilter(ArrayList<Filter> filter) {
        ArrayList<Filter> result = new ArrayList<Filter>();
        FilterCategory[] cat = FilterCategory.sort();
        for (FilterCategory category : cat) {
            for (Filter f : filter) {
                if (getFilterCategory(f.name) == category) {
                    result.add(f);
                }
            }
        }

        return result;
    }

    /**
     * Combined names are searched first and single bands second. The two lists share no names, so
     * the search order does not change the answer. Matching is exact and case-sensitive, and it
     * returns null for an unknown name, including one still carrying a "NOT " prefix.
     */
    public static FilterCategory getFilterCategory(String name) {
        for (OptionCategory o : combineFilter) {
            if (o.name.equals(name)) {
                return o.category;
            }
        }
        for (OptionCategory o : filter) {
            if (o.name.equals(name)) {
                return o.category;
            }
        }
        return null;
    }

    /**
     * Returns null when the name is not a priority or when initialize has not run.
     */
    public static FilterCategory getPriorityCategory(String name) {
        for (OptionCategory o : priority) {
            if (o.name.equals(name)) {
                return o.category;
            }
        }
        return null;
    }

    /**
     * Works on a copy, so the caller's list is not modified. Combinations are tried in table
     * order, widest first. All three non-negated range bands therefore become "SHORT MEDIUM LONG
     * RANGE" instead of "SHORT MEDIUM RANGE" plus LONG. Example: [0%-25% HEALTH, 25%-50% HEALTH,
     * NOT 50%-75% HEALTH] fails 0%-100% because 75%-100% is missing, and fails 0%-75% because of
     * the mixed not flags. It then matches 0%-50%, giving [NOT 50%-75% HEALTH, 0%-50% HEALTH].
     */
    public static ArrayList<Filter> combineFilter(ArrayList<Filter> filter) {
        ArrayList<Filter> result = new ArrayList<Filter>();
        result.addAll(filter);

        // Each key is a combined name and its value holds the member bands it replaces. The
        // splitFilter overloads carry the same table, so all three copies must change together.
        ArrayList<ListData> resultCombine = new ArrayList<ListData>();
        String[] shortMediumLongRange = new String[]{"SHORT RANGE", "MEDIUM RANGE", "LONG RANGE"};
        resultCombine.add(new ListData("SHORT MEDIUM LONG RANGE", shortMediumLongRange));
        String[] shortMediumRange = new String[]{"SHORT RANGE", "MEDIUM RANGE"};
        resultCombine.add(new ListData("SHORT MEDIUM RANGE", shortMediumRange));
        String[] shortLongRange = new String[]{"SHORT RANGE", "LONG RANGE"};
        resultCombine.add(new ListData("SHORT LONG RANGE", shortLongRange));
        String[] mediumLongRange = new String[]{"MEDIUM RANGE", "LONG RANGE"};
        resultCombine.add(new ListData("MEDIUM LONG RANGE", mediumLongRange));
        String[] health0To100 = new String[]{"0%-25% HEALTH", "25%-50% HEALTH", "50%-75% HEALTH", "75%-100% HEALTH"};
        resultCombine.add(new ListData("0%-100% HEALTH", health0To100));
        String[] health0To75 = new String[]{"0%-25% HEALTH", "25%-50% HEALTH", "50%-75% HEALTH"};
        resultCombine.add(new ListData("0%-75% HEALTH", health0To75));
        String[] health0To50 = new String[]{"0%-25% HEALTH", "25%-50% HEALTH"};
        resultCombine.add(new ListData("0%-50% HEALTH", health0To50));
        String[] health25To100 = new String[]{"25%-50% HEALTH", "50%-75% HEALTH", "75%-100% HEALTH"};
        resultCombine.add(new ListData("25%-100% HEALTH", health25To100));
        String[] health25To75 = new String[]{"25%-50% HEALTH", "50%-75% HEALTH"};
        resultCombine.add(new ListData("25%-75% HEALTH", health25To75));
        String[] health50To100 = new String[]{"50%-75% HEALTH", "75%-100% HEALTH"};
        resultCombine.add(new ListData("50%-100% HEALTH", health50To100));
        String[] shield0To100 = new String[]{"0%-25% SHIELD", "25%-50% SHIELD", "50%-75% SHIELD", "75%-100% SHIELD"};
        resultCombine.add(new ListData("0%-100% SHIELD", shield0To100));
        String[] shield0To75 = new String[]{"0%-25% SHIELD", "25%-50% SHIELD", "50%-75% SHIELD"};
        resultCombine.add(new ListData("0%-75% SHIELD", shield0To75));
        String[] shield0To50 = new String[]{"0%-25% SHIELD", "25%-50% SHIELD"};
        resultCombine.add(new ListData("0%-50% SHIELD", shield0To50));
        String[] shield25To100 = new String[]{"25%-50% SHIELD", "50%-75% SHIELD", "75%-100% SHIELD"};
        resultCombine.add(new ListData("25%-100% SHIELD", shield25To100));
        String[] shield25To75 = new String[]{"25%-50% SHIELD", "50%-75% SHIELD"};
        resultCombine.add(new ListData("25%-75% SHIELD", shield25To75));
        String[] shield50To100 = new String[]{"50%-75% SHIELD", "75%-100% SHIELD"};
        resultCombine.add(new ListData("50%-100% SHIELD", shield50To100));

        for (ListData ld : resultCombine) {
            ArrayList<Filter> requiredMaterial = new ArrayList<Filter>();
            for (String s : ld.value) {
                // Matches on name alone and takes the first filter found, whatever its not flag.
                // With duplicate names, only one copy per member is collected.
                for (Filter f : result) {
                    if (s.equals(f.name)) {
                        requiredMaterial.add(f);
                        break;
                    }
                }
            }
            // The sizes match only when every member band was found. This also guarantees that
            // get(0) below has an element.
            if (requiredMaterial.size() == ld.value.size()) {
                // All members must share one not flag. A mix of negated and plain bands is left
                // uncombined.
                boolean not = requiredMaterial.get(0).not, combine = true;
                for (Filter f : requiredMaterial) {
                    if (not != f.not) {
                        combine = false;
                        break;
                    }
                }

                if (combine) {
                    for (Filter f : requiredMaterial) {
                        // Removes the first entry with each member's name. A duplicate of a member
                        // name stays in the result next to the new combined filter.
                        for (int i = 0; i < result.size(); i++) {
                            if (f.name.equals(result.get(i).name)) {
                                result.remove(i);
                                break;
                            }
                        }
                    }

                    // The combined filter is appended at the end, so category order is lost.
                    // sortFilter can regroup the list afterwards.
                    result.add(new Filter(ld.key, not));
                }
            }
        }

        return result;
    }

    /**
     * Works on a copy. Each combined name found is replaced by its member bands, which keep its
     * not flag and are appended at the end. Example: [NOT 0%-50% HEALTH, SHORT RANGE] becomes
     * [SHORT RANGE, NOT 0%-25% HEALTH, NOT 25%-50% HEALTH]. Each table entry is checked once, so a
     * second copy of the same combined name is left unsplit. The members added are single bands
     * and are never split again.
     */
    public static ArrayList<Filter> splitFilter(ArrayList<Filter> filter) {
        ArrayList<Filter> result = new ArrayList<Filter>();
        result.addAll(filter);

        ArrayList<ListData> resultCombine = new ArrayList<ListData>();
        String[] shortMediumLongRange = new String[]{"SHORT RANGE", "MEDIUM RANGE", "LONG RANGE"};
        resultCombine.add(new ListData("SHORT MEDIUM LONG RANGE", shortMediumLongRange));
        String[] shortMediumRange = new String[]{"SHORT RANGE", "MEDIUM RANGE"};
        resultCombine.add(new ListData("SHORT MEDIUM RANGE", shortMediumRange));
        String[] shortLongRange = new String[]{"SHORT RANGE", "LONG RANGE"};
        resultCombine.add(new ListData("SHORT LONG RANGE", shortLongRange));
        String[] mediumLongRange = new String[]{"MEDIUM RANGE", "LONG RANGE"};
        resultCombine.add(new ListData("MEDIUM LONG RANGE", mediumLongRange));
        String[] health0To100 = new String[]{"0%-25% HEALTH", "25%-50% HEALTH", "50%-75% HEALTH", "75%-100% HEALTH"};
        resultCombine.add(new ListData("0%-100% HEALTH", health0To100));
        String[] health0To75 = new String[]{"0%-25% HEALTH", "25%-50% HEALTH", "50%-75% HEALTH"};
        resultCombine.add(new ListData("0%-75% HEALTH", health0To75));
        String[] health0To50 = new String[]{"0%-25% HEALTH", "25%-50% HEALTH"};
        resultCombine.add(new ListData("0%-50% HEALTH", health0To50));
        String[] health25To100 = new String[]{"25%-50% HEALTH", "50%-75% HEALTH", "75%-100% HEALTH"};
        resultCombine.add(new ListData("25%-100% HEALTH", health25To100));
        String[] health25To75 = new String[]{"25%-50% HEALTH", "50%-75% HEALTH"};
        resultCombine.add(new ListData("25%-75% HEALTH", health25To75));
        String[] health50To100 = new String[]{"50%-75% HEALTH", "75%-100% HEALTH"};
        resultCombine.add(new ListData("50%-100% HEALTH", health50To100));
        String[] shield0To100 = new String[]{"0%-25% SHIELD", "25%-50% SHIELD", "50%-75% SHIELD", "75%-100% SHIELD"};
        resultCombine.add(new ListData("0%-100% SHIELD", shield0To100));
        String[] shield0To75 = new String[]{"0%-25% SHIELD", "25%-50% SHIELD", "50%-75% SHIELD"};
        resultCombine.add(new ListData("0%-75% SHIELD", shield0To75));
        String[] shield0To50 = new String[]{"0%-25% SHIELD", "25%-50% SHIELD"};
        resultCombine.add(new ListData("0%-50% SHIELD", shield0To50));
        String[] shield25To100 = new String[]{"25%-50% SHIELD", "50%-75% SHIELD", "75%-100% SHIELD"};
        resultCombine.add(new ListData("25%-100% SHIELD", shield25To100));
        String[] shield25To75 = new String[]{"25%-50% SHIELD", "50%-75% SHIELD"};
        resultCombine.add(new ListData("25%-75% SHIELD", shield25To75));
        String[] shield50To100 = new String[]{"50%-75% SHIELD", "75%-100% SHIELD"};
        resultCombine.add(new ListData("50%-100% SHIELD", shield50To100));

        for (ListData ld : resultCombine) {
            // This first pass only detects whether the combined name is present. The removal pass
            // below finds its index and its not flag.
            boolean split = false;
            for (Filter f : result) {
                if (ld.key.equals(f.name)) {
                    split = true;
                    break;
                }
            }
            if (split == true) {
                boolean not = false;
                for (int i = 0; i < result.size(); i++) {
                    if (ld.key.equals(result.get(i).name)) {
                        not = result.get(i).not;
                        result.remove(i);
                        break;
                    }
                }

                for (String s : ld.value) {
                    result.add(new Filter(s, not));
                }
            }
        }

        return result;
    }

    /**
     * Returns the member bands of one combined filter, each carrying that filter's not flag. For
     * example, NOT 25%-75% SHIELD gives NOT 25%-50% SHIELD and NOT 50%-75% SHIELD. A single band
     * or an unknown name yields an empty list, not the filter itself.
     */
    public static ArrayList<Filter> splitFilter(Filter filter) {
        ArrayList<Filter> result = new ArrayList<Filter>();

        ArrayList<ListData> resultCombine = new ArrayList<ListData>();
        String[] shortMediumLongRange = new String[]{"SHORT RANGE", "MEDIUM RANGE", "LONG RANGE"};
        resultCombine.add(new ListData("SHORT MEDIUM LONG RANGE", shortMediumLongRange));
        String[] shortMediumRange = new String[]{"SHORT RANGE", "MEDIUM RANGE"};
        resultCombine.add(new ListData("SHORT MEDIUM RANGE", shortMediumRange));
        String[] shortLongRange = new String[]{"SHORT RANGE", "LONG RANGE"};
        resultCombine.add(new ListData("SHORT LONG RANGE", shortLongRange));
        String[] mediumLongRange = new String[]{"MEDIUM RANGE", "LONG RANGE"};
        resultCombine.add(new ListData("MEDIUM LONG RANGE", mediumLongRange));
        String[] health0To100 = new String[]{"0%-25% HEALTH", "25%-50% HEALTH", "50%-75% HEALTH", "75%-100% HEALTH"};
        resultCombine.add(new ListData("0%-100% HEALTH", health0To100));
        String[] health0To75 = new String[]{"0%-25% HEALTH", "25%-50% HEALTH", "50%-75% HEALTH"};
        resultCombine.add(new ListData("0%-75% HEALTH", health0To75));
        String[] health0To50 = new String[]{"0%-25% HEALTH", "25%-50% HEALTH"};
        resultCombine.add(new ListData("0%-50% HEALTH", health0To50));
        String[] health25To100 = new String[]{"25%-50% HEALTH", "50%-75% HEALTH", "75%-100% HEALTH"};
        resultCombine.add(new ListData("25%-100% HEALTH", health25To100));
        String[] health25To75 = new String[]{"25%-50% HEALTH", "50%-75% HEALTH"};
        resultCombine.add(new ListData("25%-75% HEALTH", health25To75));
        String[] health50To100 = new String[]{"50%-75% HEALTH", "75%-100% HEALTH"};
        resultCombine.add(new ListData("50%-100% HEALTH", health50To100));
        String[] shield0To100 = new String[]{"0%-25% SHIELD", "25%-50% SHIELD", "50%-75% SHIELD", "75%-100% SHIELD"};
        resultCombine.add(new ListData("0%-100% SHIELD", shield0To100));
        String[] shield0To75 = new String[]{"0%-25% SHIELD", "25%-50% SHIELD", "50%-75% SHIELD"};
        resultCombine.add(new ListData("0%-75% SHIELD", shield0To75));
        String[] shield0To50 = new String[]{"0%-25% SHIELD", "25%-50% SHIELD"};
        resultCombine.add(new ListData("0%-50% SHIELD", shield0To50));
        String[] shield25To100 = new String[]{"25%-50% SHIELD", "50%-75% SHIELD", "75%-100% SHIELD"};
        resultCombine.add(new ListData("25%-100% SHIELD", shield25To100));
        String[] shield25To75 = new String[]{"25%-50% SHIELD", "50%-75% SHIELD"};
        resultCombine.add(new ListData("25%-75% SHIELD", shield25To75));
        String[] shield50To100 = new String[]{"50%-75% SHIELD", "75%-100% SHIELD"};
        resultCombine.add(new ListData("50%-100% SHIELD", shield50To100));

        for (ListData ld : resultCombine) {
            if (ld.key.equals(filter.name)) {
                for (String s : ld.value) {
                    result.add(new Filter(s, filter.not));
                }
            }
        }

        return result;
    }

    /**
     * Inverse of filterDataToText. Items are separated by exactly ", ", and a leading "NOT " sets
     * not, so a name that itself contains ", " cannot round-trip. Empty text gives no filters.
     */
    public static ArrayList<Filter> textToFilterData(String text) {
        ArrayList<Filter> data = new ArrayList<Filter>();
        // The empty check is needed because String.split on "" returns one empty string, which
        // would otherwise become a filter with an empty name.
        String split[] = text.isEmpty() ? new String[0] : text.split(", ");
        for (String s : split) {
            // The length test keeps substring(0, 4) in bounds. Text of exactly "NOT " gives a
            // negated filter with an empty name.
            if (s.length() > 3 && s.substring(0, 4).equals("NOT ")) {
                data.add(new Filter(s.substring(4), true));
            } else {
                data.add(new Filter(s, false));
            }
        }

        return data;
    }

    /**
     * For example, [NOT SHORT RANGE, 0%-50% HEALTH] becomes "NOT SHORT RANGE, 0%-50% HEALTH", and
     * an empty list gives "". The separator is added only when result is already non-empty.
     */
    public static String filterDataToText(ArrayList<Filter> data) {
        String result = "";
        for (int i = 0; i < data.size(); i++) {
            Filter f = data.get(i);
            if (result.equals("") == false) {
                result += ", ";
            }
            if (f.not) {
                result += "NOT ";
            }
            result += f.name;
        }

        return result;
    }

    /**
     * Builds one parenthesised group per category, in FilterCategory.sort() order. Filters in the
     * same group are joined with " or " and groups with " and". Matching uses each filter's name,
     * but the text uses the filter's own string conversion. Example: with RANGE sorted before
     * HEALTH, filters A and B in RANGE and C in HEALTH give " (A or B) and (C)", leading space
     * included. Filters whose names are unknown are omitted, and before initialize the result is
     * "".
     */
    public static String nodeOptionFilterToInfo(ArrayList<NodeOptionFilter> filters) {
        String info = "";
        FilterCategory[] cat = FilterCategory.sort();
        for (FilterCategory category : cat) {
            String result = "";
            for (NodeOptionFilter nodeOption : filters) {
                // Here combineFilter and filter are the static lists. The break leaves only the
                // inner loop, so both lists are always scanned. Their names do not overlap, so a
                // filter is appended at most once.
                for (OptionCategory o : combineFilter) {
                    if (nodeOption.name.equals(o.name) && o.category == category) {
                        if (result.equals("")) {
                            result += "(" + nodeOption;
                        } else {
                            result += " or " + nodeOption;
                        }
                        break;
                    }
                }

                for (OptionCategory o : filter) {
                    if (nodeOption.name.equals(o.name) && o.category == category) {
                        if (result.equals("")) {
                            result += "(" + nodeOption;
                        } else {
                            result += " or " + nodeOption;
                        }
                        break;
                    }
                }
            }

            if (result.equals("") == false) {
                result += ") and";
                info += " " + result;
            }
        }

        // drop the trailing " and"
        if (info.length() > 0) {
            info = info.substring(0, info.length() - 4);
        }

        return info;
    }

    /**
     * Strips a leading "NOT " so negated filters share the plain filter's icon. "NOT EXIST" is
     * excluded because it is its own count option. Spaces become underscores, so "NOT SHORT RANGE"
     * with SMALL gives "ICON_SMALL_SHORT_RANGE". Any size other than NORMAL or SMALL returns "".
     */
    public static String getBitmapName(String name, String size) {
        if (name.length() >= 3 && name.substring(0, 3).equals("NOT") && !name.equals("NOT EXIST")) {
            name = name.substring(4);
        }

        String result = "";
        if (size.equals("NORMAL")) {
            result += "ICON_" + name.replace(" ", "_");
        } else if (size.equals("SMALL")) {
            result += "ICON_SMALL_" + name.replace(" ", "_");
        }

        return result;
    }

    /**
     * Returns the shared static list, not a copy.
     */
    public static ArrayList<String> getListAction() {
        return action;
    }

    public static ArrayList<String> getListTarget() {
        return target;
    }

    /**
     * IDLE and any unrecognised action get an empty list. SELF is never offered here, even though
     * it is part of the target vocabulary.
     */
    public static ArrayList<String> getListTarget(String action) {
        ArrayList<String> result = new ArrayList<String>();
        if (action.equals("IDLE")) {
        } else if (action.equals("MOVE") || action.equals("FLEE")) {
            result.add("ALLY");
            result.add("ENEMY");
            result.add("RESOURCE");
            result.add("OUR BASE");
            result.add("ENEMY BASE");
        } else if (action.equals("SHOOT")) {
            result.add("ENEMY");
        } else if (action.equals("DROP")) {
            result.add("RESOURCE");
        } else if (action.equals("SECURE")) {
            result.add("OUR BASE");
        } else if (action.equals("CATCH")) {
            result.add("RESOURCE");
        }

        return result;
    }

    /**
     * The NUMBER priorities (ANY, ALL) come first, and only when includeNumber is set. For SELF
     * with includeNumber false, and for an unknown target, the result is empty. Within each
     * category, the order follows the priority list.
     */
    public static ArrayList<String> getListPriority(String target, boolean includeNumber) {
        ArrayList<String> result = new ArrayList<String>();
        if (target.equals("SELF")) {
            if (includeNumber) {
                result.addAll(getPriority(FilterCategory.NUMBER));
            }
        } else if (target.equals("ALLY") || target.equals("ENEMY")) {
            if (includeNumber) {
                result.addAll(getPriority(FilterCategory.NUMBER));
            }
            result.addAll(getPriority(FilterCategory.RANGE));
            result.addAll(getPriority(FilterCategory.HEALTH));
            result.addAll(getPriority(FilterCategory.SHIELD));
        } else if (target.equals("RESOURCE") || target.equals("OUR BASE") || target.equals("ENEMY BASE")) {
            if (includeNumber) {
                result.addAll(getPriority(FilterCategory.NUMBER));
            }
            result.addAll(getPriority(FilterCategory.RANGE));
        }

        return result;
    }

    /**
     * Only single-band names are offered, never combined ones. SELF gets no RANGE filters, and
     * RESOURCE and the two bases get only RANGE. An unknown target gets an empty list.
     */
    public static ArrayList<String> getListFilters(String target) {
        ArrayList<String> result = new ArrayList<String>();
        if (target.equals("SELF")) {
            result.addAll(getFilters(FilterCategory.RESOURCE));
            result.addAll(getFilters(FilterCategory.HEALTH));
            result.addAll(getFilters(FilterCategory.SHIELD));
        } else if (target.equals("ALLY") || target.equals("ENEMY")) {
            result.addAll(getFilters(FilterCategory.RESOURCE));
            result.addAll(getFilters(FilterCategory.RANGE));
            result.addAll(getFilters(FilterCategory.HEALTH));
            result.addAll(getFilters(FilterCategory.SHIELD));
        } else if (target.equals("RESOURCE") || target.equals("OUR BASE") || target.equals("ENEMY BASE")) {
            result.addAll(getFilters(FilterCategory.RANGE));
        }

        return result;
    }

    /**
     * SELF is limited to EXIST. Every other string, known or not, gets the full count list.
     */
    public static ArrayList<String> getListCount(String target) {
        ArrayList<String> result = new ArrayList<String>();
        if (target.equals("SELF")) {
            result.add("EXIST");
        } else {
            result.addAll(count);
        }

        return result;
    }

    /**
     * Returns an empty list before initialize, or for a category that has no priority entries.
     */
    public static ArrayList<String> getPriority(FilterCategory category) {
        ArrayList<String> result = new ArrayList<String>();
        for (OptionCategory o : priority) {
            if (o.category == category) {
                result.add(o.name);
            }
        }

        return result;
    }

    /**
     * Only the single-band list is searched, so combined names are never returned.
     */
    public static ArrayList<String> getFilters(FilterCategory category) {
        ArrayList<String> result = new ArrayList<String>();
        for (OptionCategory o : filter) {
            if (o.category == category) {
                result.add(o.name);
            }
        }

        return result;
    }

    /**
     * Returns false only for IDLE. Every other string, including an unknown one, returns true.
     */
    public static boolean haveTarget(String action) {
        if (action.equals("IDLE")) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns false for exactly the strings IDLE, DROP and SELF, and true for anything else.
     */
    public static boolean havePriority(String action) {
        if (action.equals("IDLE") || action.equals("DROP") || action.equals("SELF")) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns false only for IDLE and DROP.
     */
    public static boolean haveFilters(String action) {
        if (action.equals("IDLE") || action.equals("DROP")) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Ignores its argument and always returns true.
     */
    public static boolean haveCount(String decision) {
        return true;
    }
}
