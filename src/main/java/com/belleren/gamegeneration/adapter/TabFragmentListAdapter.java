/*
 * Feeds a ViewPager from two parallel lists: page i shows fragments[i] with listTabs[i]'s name as
 * its title. The page count comes from fragments alone, so listTabs needs at least as many entries
 * or getPageTitle fails with an index error. setData replaces both lists together and asks the
 * pager to refresh.
 */
package com.belleren.gamegeneration.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.belleren.gamegeneration.bean.TabListItemBean;

import java.util.List;

public class TabFragmentListAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;// 每个Fragment对应一个Page
    private List<TabListItemBean> listTabs;

    public TabFragmentListAdapter(FragmentManager fm, List<Fragment> fragments, List<TabListItemBean> listTabs) {
        super(fm);
        this.fragments = fragments;
        this.listTabs = listTabs;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);// 显示第position页
    }


    @Override
    public int getCount() {

        return fragments.size();// 总共fragments.size()页
    }

    /*
     每个Page的title，取自对应的标签名
     */
    @Override
    public CharSequence getPageTitle(int position) {

        // Indexed by the same position as fragments, so both lists must stay in the same order.
        return listTabs.get(position).getName();
    }

    public void setData(List<Fragment> fragments, List<TabListItemBean> listTabs) {
        this.fragments = fragments;
        this.listTabs = listTabs;
        notifyDataSetChanged();
    }
}
