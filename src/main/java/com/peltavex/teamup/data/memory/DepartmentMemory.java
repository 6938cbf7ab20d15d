/*
 * Keeps a process-wide, in-memory table of departments keyed by their index, and every access is
 * synchronized on the class.
 */
package com.peltavex.teamup.data.memory;

import androidx.collection.LongSparseArray;

import com.peltavex.teamup.data.model.DepartmentInfo;

public class DepartmentMemory {

    private static final LongSparseArray<DepartmentInfo> deps = new LongSparseArray<>();

    public synchronized static DepartmentInfo getDepartment(long departmentIndex) {
        return deps.get(departmentIndex);
    }

    /**
     * For a known index the cached object is changed in place, and only name and parent are
     * copied. Holders of that object see the change, and its other fields stay as they were. An
     * unknown index stores the given object itself.
     */
    public synchronized static void updateDepartment(DepartmentInfo nDepInfo) {

        if (deps.get(nDepInfo.index) != null) {
            DepartmentInfo dp = deps.get(nDepInfo.index);
            dp.name = nDepInfo.name;
            dp.parent = nDepInfo.parent;
        } else {
            deps.put(nDepInfo.index, nDepInfo);
        }
    }

    public synchronized static boolean hasDepartment(long departmentIndex) {
        return deps.get(departmentIndex) != null;
    }

    public synchronized static void clear() {
        deps.clear();
    }
}
