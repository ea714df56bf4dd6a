/*
 * A BaseAdapter whose every method, including getItemMap for a row's map, executes throw null and
 * so raises NullPointerException when called.
 */
package org.cyvirix.lib.resource.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.Map;

public class MapListAdapter extends BaseAdapter {

   public Map<String, Object> getItemMap(int position)
   {
      throw null;
   }

   @Override
   public int getCount()
   {
      throw null;
   }

   @Override
   public Object getItem(int position)
   {
      throw null;
   }

   @Override
   public long getItemId(int position)
   {
      throw null;
   }

   @Override
   public View getView(int position, View convertView, ViewGroup parent)
   {
      throw null;
   }

}
