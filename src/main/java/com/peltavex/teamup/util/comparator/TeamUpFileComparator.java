/*
 * Sorts TeamUpFile items through a swappable inner comparator chosen from a sort type and order,
 * and compare just delegates to it. updateComparator maps "name" (exact case) to name ordering and
 * "created" or "modified" (any case) to modified-time ordering. Any other type falls back to
 * ascending name. Both inner comparators group by type() first, and that grouping ignores the
 * ascending flag.
 */
package com.peltavex.teamup.util.comparator;

import com.peltavex.teamup.custom.TeamUpFile;

import java.util.Comparator;

public class TeamUpFileComparator implements Comparator<TeamUpFile> {
    private Comparator<TeamUpFile> comparator;
    private int sortOrder;
    private String sortType;

    public TeamUpFileComparator() {
        setDefaultComparator();
    }

    public TeamUpFileComparator(String sortType, int sortOrder) {
        updateComparator(sortType, sortOrder);
    }

    public void updateComparator(String sortType, int sortOrder) {
        this.sortType = sortType;
        this.sortOrder = sortOrder;
        // Only 0 means ascending; any other value, such as 1, sorts descending.
        boolean ascending = (sortOrder == 0);
        if (sortType.equals("name")) {
            comparator = new NameComparator(ascending);
        } else if (sortType.equalsIgnoreCase("created") || sortType.equalsIgnoreCase("modified")) {
            comparator = new ModifiedComparator(ascending);
        } else {
            // Unknown types overwrite the sortType and sortOrder just stored with "name" and 0, so
            // the getters report the ordering actually used.
            setDefaultComparator();
        }

    }

    private void setDefaultComparator() {
        this.sortType = "name";
        this.sortOrder = 0;
        comparator = new NameComparator(true);
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public String getSortType() {
        return sortType;
    }

    @Override
    public int compare(TeamUpFile o1, TeamUpFile o2) {
        return comparator.compare(o1, o2);
    }

    private static class ModifiedComparator implements Comparator<TeamUpFile> {
        private boolean ascending;

        public ModifiedComparator(boolean ascending) {
            this.ascending = ascending;
        }

        @Override
        public int compare(TeamUpFile o1, TeamUpFile o2) {
            if (o1.type() != o2.type()) {
                return o1.type().compareTo(o2.type());
            }
            Long o1Modified = o1.modified();
            Long o2modified = o2.modified();

            // Multiplying by -1 flips the sign for descending; modified 100 against 200 gives -1
            // ascending and 1 descending.
            return o1Modified.compareTo(o2modified) * (ascending ? 1 : -1);
        }

        @Override
        public Comparator<TeamUpFile> reversed() {
            // A fresh comparator with the flag flipped keeps the type grouping in its own
            // direction instead of reversing it too.
            return new ModifiedComparator(!ascending);
        }
    }

    private static class NameComparator implements Comparator<TeamUpFile> {
        private boolean ascending;

        public NameComparator(boolean ascending) {
            this.ascending = ascending;
        }

        @Override
        public int compare(TeamUpFile o1, TeamUpFile o2) {
            if (o1.type() != o2.type()) {
                return o1.type().compareTo(o2.type());
            }
            return o1.name().compareTo(o2.name()) * (ascending ? 1 : -1);
        }

        @Override
        public Comparator<TeamUpFile> reversed() {
            return new NameComparator(!ascending);
        }
    }
}
