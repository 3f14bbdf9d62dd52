package com.lanbevo.patient.activity.encyclopedia.adapter;

import android.annotation.SuppressLint;
import android.widget.Filter;

import com.lanbevo.patient.base.model.Disease;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps items whose disease name contains the typed text, ignoring case, anywhere in the name
 * rather than only as a prefix.
 */
@SuppressLint("DefaultLocale")
class DiseaseLetterAdapter$DiseaseLetterFilter
  extends Filter
{
  final DiseaseLetterAdapter adapter;

  DiseaseLetterAdapter$DiseaseLetterFilter(DiseaseLetterAdapter adapter)
  {
    this.adapter = adapter;
  }
  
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
    // Empty or null text restores a copy of the full list.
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
      String prefixString = filterText.toString().toLowerCase();
      // Copies under the lock so addItems cannot change the list while it is scanned.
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
        if (valueText.contains(prefixString)) {
          newValues.add(value);
        }
      }
      filterResults.values = newValues;
      filterResults.count = newValues.size();
    }
    return filterResults;
  }
  
  @Override
  protected void publishResults(CharSequence charSequence, Filter.FilterResults filterResults)
  {
    adapter.items = ((List)filterResults.values);
    // With no matches the list is invalidated and sections are left as they were.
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
