/*
 * Shows Disease items in a list with sticky headers, a fast-scroll section index and a name
 * filter, grouping rows by the first character of each item's letter field. buildSections walks
 * items in order and records where each run of a new first character begins; getPositionForSection
 * and getSectionForPosition read those records. The first filter pass copies items into
 * originalList under lock, and later filters search that copy. publishResults then swaps items and
 * rebuilds the sections. Once a filter has run, addItems writes into originalList instead of
 * items.
 */
package com.lanbevo.patient.activity.encyclopedia.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.lanbevo.patient.base.adapter.FactoryAdapter;
import com.lanbevo.patient.base.model.Disease;
import com.lanbevo.patient.widget.stickylistheader.StickyListHeadersAdapter;
import com.lanrelor.rubik.patient.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class DiseaseLetterAdapter extends FactoryAdapter<Disease> implements Filterable, SectionIndexer, StickyListHeadersAdapter {

    /**
     * Parallel raw lists: entry n of sectionStartList is the position where the group whose first
     * character is entry n of sectionLetterList begins. buildSections clears and refills them, and
     * getPositionForSection searches sectionLetterList directly.
     */
    ArrayList sectionStartList = new ArrayList();
    ArrayList sectionLetterList = new ArrayList();
    /**
     * Array copies of the two lists, built by buildSections. They stay null until items is first
     * non-empty, and are left unchanged when items becomes empty, because buildSections returns
     * early.
     */
    private int[] sectionStarts;
    private String[] sectionLetters;
    /**
     * Maps a fast-scroll index 0..25 to an upper-case letter for getPositionForSection.
     */
    private String[] alphabet = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O"
            , "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z",};
    private DiseaseLetterFilter letterFilter;
    /**
     * Null until the first performFiltering. From then on it holds the full unfiltered data, while
     * items holds only the current filter result.
     */
    ArrayList<Disease> originalList;
    /**
     * Becomes true on the first notifyDataSetChanged; addItems refreshes only after that.
     */
    private boolean dataChanged;
    /**
     * Shared by addItems and the filter so that originalList is not copied while it is being
     * appended to.
     */
    final Object lock = new Object();

    public DiseaseLetterAdapter(Context context, List<Disease> resultArrayList) {
        super(context, resultArrayList);
        buildSections();
    }

    /**
     * A group starts wherever an item's first character differs from the one before. For example,
     * letters A, A, B, C, C give starts [0, 2, 3] and letters [A, B, C]. Only neighbours are
     * compared, so unsorted input splits one character into several groups. Each letter must be
     * non-empty, or charAt(0) throws.
     */
    final void buildSections() {

        if (items == null || items.isEmpty()) return;
        String previousLetter = String.valueOf(items.get(0).letter.charAt(0));
        sectionStartList.clear();
        sectionLetterList.clear();
        sectionStartList.add(0);
        sectionLetterList.add(previousLetter);
        int count = items.size();
        for (int i = 1; i < count; i++) {
            String currentLetter = String.valueOf(items.get(i).letter.charAt(0));
            if (!currentLetter.equals(previousLetter)) {
                sectionLetterList.add(currentLetter);
                sectionStartList.add(i);
                previousLetter = currentLetter;
            }
        }
        // sectionLetters is sized from sectionStarts because both lists always gain entries
        // together.
        sectionStarts = new int[sectionStartList.size()];
        for (int index = 0, size = sectionStartList.size(); index < size; index++)
            sectionStarts[index] = (Integer) sectionStartList.get(index);
        sectionLetters = new String[sectionStarts.length];
        for (int index = 0, size = sectionLetterList.size(); index < size; index++)
            sectionLetters[index] = (String) sectionLetterList.get(index);
    }

    /**
     * Rebuilding sections here keeps the index in step with items on every refresh.
     */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        dataChanged = true;
        buildSections();
    }

    /**
     * Before any filter has run, new items go to the base list. After that, they go only to
     * originalList, so the visible list does not show them until the next filter pass.
     */
    @Override
    public final void addItems(Collection<? extends Disease> collection) {
        synchronized (lock) {
            if (originalList != null) {
                originalList.addAll(collection);
                if (dataChanged)
                    notifyDataSetChanged();
            } else {
                super.addItems(collection);
            }
        }
    }

    @Override
    protected final FactoryAdapter.ViewHolderFactory<Disease> createViewHolder(View view) {
        return new ViewHolder(this, view);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.list_item_single_text;
    }

    /**
     * Reuses the HeaderViewHolder stored in a recycled view's tag, and inflates a new header only
     * when there is nothing to recycle.
     */
    @Override
    public final View getHeaderView(int position, View convertView, ViewGroup parent) {
        final HeaderViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_sticky_header, parent, false);
            holder = new HeaderViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }

        holder.bind(getItem(position));
        return convertView;
    }

    /**
     * Uses the character code as the id, so every item starting with 'A' shares header id 65 and
     * appears under one header.
     */
    @Override
    public final long getHeaderId(int position) {
        return getItem(position).letter.charAt(0);
    }

    @Override
    public Object[] getSections() {
        return sectionLetters;
    }

    /**
     * sectionIndex is read as an alphabet position 0..25, not as an index into getSections. With
     * sections [A, C] and starts [0, 2], index 2 ("C") finds i = 1 and returns 2, while index 1
     * ("B") returns -1. Because the loop does not stop at the first match, the last matching group
     * wins.
     */
    @Override
    public int getPositionForSection(int sectionIndex) {
        String letter = alphabet[sectionIndex];
        Boolean isFind = false;
        for (int i = 0; i < sectionLetterList.size(); i++) {
            if (letter.equals(sectionLetterList.get(i))) {
                isFind = true;
                sectionIndex = i;
            }
        }
        if (isFind)
            return sectionStarts[sectionIndex];
        else
            return -1;
    }

    /**
     * Returns the group just before the first start that lies past position. With starts [0, 2,
     * 3], position 2 stops at i = 2 and gives 1. A position beyond the last start, such as 5,
     * gives the last group, 2.
     */
    @Override
    public int getSectionForPosition(int position) {
        for (int i = 0; i < sectionStarts.length; i++) {
            if (position < sectionStarts[i]) {
                return i - 1;
            }
        }
        return sectionStarts.length - 1;
    }

    /**
     * Created on first use, and the same instance is then reused so that one Filter handles every
     * query.
     */
    @Override
    public Filter getFilter() {
        if (letterFilter == null)
            letterFilter = new DiseaseLetterFilter(this);
        return letterFilter;
    }

    /**
     * Fills the single-text row with the disease name.
     */
    static class ViewHolder
        extends FactoryAdapter.ViewHolderFactoryAdapter<Disease>
    {
        final DiseaseLetterAdapter adapter;
        TextView textView;

        public ViewHolder(DiseaseLetterAdapter adapter, View view)
        {
            this.adapter = adapter;
            textView = ((TextView)view.findViewById(R.id.tv_list_text));
        }

        @Override
        public final void bindItem(Disease disease)
        {
            textView.setText(disease.diseaseName);
        }
    }

    /**
     * Shows firstLetter, a field separate from the letter field that getHeaderId groups by.
     */
    static class HeaderViewHolder
    {
        TextView headerText;

        public HeaderViewHolder(View view)
        {
            headerText = ((TextView)view.findViewById(R.id.tv_header));
        }

        public final void bind(Disease disease)
        {
            headerText.setText(disease.firstLetter);
        }
    }

    @SuppressLint("DefaultLocale")
    static class DiseaseLetterFilter
        extends Filter
    {
        final DiseaseLetterAdapter adapter;

        DiseaseLetterFilter(DiseaseLetterAdapter adapter)
        {
            this.adapter = adapter;
        }

        /**
         * Android runs this on the Filter's worker thread. The source list is copied under lock so
         * that addItems cannot change it during the scan.
         */
        @Override
        protected Filter.FilterResults performFiltering(CharSequence filterText)
        {
            Filter.FilterResults filterResults = new Filter.FilterResults();
            ArrayList values;
            // Keep a copy of the unfiltered list
            if (adapter.originalList == null) {
                synchronized (adapter.lock)
                {
                    adapter.originalList = new ArrayList(adapter.items);
                }
            }
            // A null or empty query returns a copy of the whole unfiltered list.
            if ((filterText == null) || (filterText.length() == 0))
            {
                synchronized (adapter.lock)
                {
                    values = new ArrayList(adapter.originalList);
                }

                filterResults.values = values;
                filterResults.count = values.size();
            }
            else
            {
                // Matching is a case-insensitive substring test on diseaseName, so "flu" matches
                // "Influenza". Lowercasing uses the default locale, as the lint suppression on the
                // class allows.
                String searchText = filterText.toString().toLowerCase();
                synchronized (adapter.lock)
                {
                    values = new ArrayList(adapter.originalList);
                }

                int count = values.size();
                ArrayList newValues = new ArrayList();
                for (int i = 0; i < count; i++)
                {
                    Disease value = (Disease)values.get(i);
                    String valueText = value.diseaseName.toLowerCase();
                    if (valueText.contains(searchText)) {
                        newValues.add(value);
                    }
                }
                filterResults.values = newValues;
                filterResults.count = newValues.size();
            }
            return filterResults;
        }

        /**
         * Runs on the UI thread. When the result has rows, notifyDataSetChanged already rebuilds
         * the sections, and buildSections repeats that work. When there are no rows, the list is
         * invalidated and the old section arrays are kept.
         */
        @Override
        protected void publishResults(CharSequence charSequence, Filter.FilterResults filterResults)
        {
            adapter.items = ((List)filterResults.values);
            if (filterResults.count > 0)
            {
                adapter.notifyDataSetChanged();
                adapter.buildSections();
            }
            else
            {
                adapter.notifyDataSetInvalidated();
            }
        }
    }
}
