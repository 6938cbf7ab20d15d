/*
 * Flattens titled sections into one list. Sections keep the LinkedHashMap's insertion order, and
 * each takes one header row plus its adapter's count. Every position method walks the sections,
 * subtracting each section's size until the position falls inside one, where offset 0 is the
 * header and offset k is that adapter's item k-1. Headers are kept as strings in an ArrayAdapter
 * in the same order as the map.
 */
package com.peltavex.teamup.custom;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;

import com.peltavex.teamup.R;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A list made of titled sections. Each section is a header row followed by the rows of its own
 * adapter. Adding a section under an existing title replaces that section's adapter in place.
 */
public class SeparatedListAdapter extends BaseAdapter {

    /**
     * All headers share type 0; section item types are numbered from 1.
     */
    private static final int TYPE_SECTION_HEADER = 0;

    private final Map<String, Adapter> sections = new LinkedHashMap<>();
    /**
     * Index i holds the title of section i, so getView asks it for a header by section index.
     */
    private final ArrayAdapter<String> headers;

    public SeparatedListAdapter(Context context) {
        headers = new ArrayAdapter<>(context, R.layout.timeline_setting_header, com.peltavex.teamup.hshi.R.id.list_header_title);
    }

    public void addSection(String section, Adapter adapter) {
        // A title already present keeps its header slot and place; only its adapter changes.
        if (!sections.containsKey(section)) {
            headers.add(section);
        }
        sections.put(section, adapter);
    }

    public void removeSection(String section) {
        if (sections.remove(section) != null) {
            headers.remove(section);
        }
    }

    @Override
    public Object getItem(int position) {
        // Example: sections A with 2 rows and B with 3: position 0 is A's header, 1-2 are A's
        // items 0-1, 3 is B's header, 4-6 are B's items 0-2.
        for (Map.Entry<String, Adapter> entry : sections.entrySet()) {
            int size = entry.getValue().getCount() + 1;
            if (position == 0) return entry.getKey();
            if (position < size) return entry.getValue().getItem(position - 1);
            position -= size;
        }
        // Positions past the end give null.
        return null;
    }

    @Override
    public int getCount() {
        int total = 0;
        for (Adapter adapter : sections.values()) {
            total += adapter.getCount() + 1;
        }
        return total;
    }

    @Override
    public int getViewTypeCount() {
        // One type for headers, then a block of types per section.
        int total = 1;
        for (Adapter adapter : sections.values()) {
            total += adapter.getViewTypeCount();
        }
        return total;
    }

    @Override
    public int getItemViewType(int position) {
        int type = 1;
        for (Adapter adapter : sections.values()) {
            int size = adapter.getCount() + 1;
            if (position == 0) return TYPE_SECTION_HEADER;
            if (position < size) {
                int itemType = adapter.getItemViewType(position - 1);
                // Negative types are passed through unchanged rather than shifted into a section's
                // block.
                if (itemType < 0) return itemType;
                // Shifted past the types of earlier sections, so the first section uses 1 up to
                // its type count; min keeps a type inside its own block.
                return type + Math.min(itemType, adapter.getViewTypeCount() - 1);
            }
            position -= size;
            type += adapter.getViewTypeCount();
        }
        return -1;
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Headers are never enabled, so not all items are.
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        for (Adapter adapter : sections.values()) {
            int size = adapter.getCount() + 1;
            if (position == 0) return false;
            if (position < size) {
                // Sections that are not BaseAdapters offer no isEnabled, so their rows count as
                // enabled.
                return !(adapter instanceof BaseAdapter) || ((BaseAdapter) adapter).isEnabled(position - 1);
            }
            position -= size;
        }
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int sectionIndex = 0;
        for (Adapter adapter : sections.values()) {
            int size = adapter.getCount() + 1;
            if (position == 0) return headers.getView(sectionIndex, convertView, parent);
            // convertView is passed on as is; ListView offers a recycled view of the same item
            // type.
            if (position < size) return adapter.getView(position - 1, convertView, parent);
            position -= size;
            sectionIndex++;
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are flat positions, so they shift whenever sections change.
        return position;
    }
}
