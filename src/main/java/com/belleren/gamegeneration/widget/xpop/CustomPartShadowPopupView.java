/*
 * Shows a single-choice list of game filter items in an XPopup partial-shadow popup and reports
 * the tapped item. Selection lives in the item beans themselves: the constructor marks the first
 * item. Each tap clears every item's flag, sets the tapped one, refreshes the adapter, closes the
 * popup and then calls the listener with the position and bean. Because the list passed in is kept
 * and mutated, the caller sees the same selection flags.
 */
package com.belleren.gamegeneration.widget.xpop;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.belleren.gamegeneration.R;
import com.belleren.gamegeneration.adapter.GameFilterMenuListAdapter;
import com.belleren.gamegeneration.bean.GameFilterMenuItemBean;
import com.belleren.gamegeneration.widget.recycleviewDivider.DividerItemDecoration;

import java.util.List;

public class CustomPartShadowPopupView extends PartShadowPopupView {

    private Context mContext;
    private RecyclerView recyclerView;

    private List<GameFilterMenuItemBean> datas;
    private GameFilterMenuListAdapter adapter;
    private OnGameItemClickListener onGameItemClickListener;

    public CustomPartShadowPopupView(Context context,List<GameFilterMenuItemBean> datas) {
        super(context);
        this.mContext = context;
        this.datas = datas;
        // A null or empty list is accepted here without marking anything; otherwise item 0 is
        // marked selected and the other items' flags are left as given.
        if (this.datas != null && this.datas.size() > 0){
            this.datas.get(0).setSelecte(true);
        }
    }

    //执行初始化操作：findView，设置列表和点击
    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.rv_custom_part_shadow_pop_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext,0));
        adapter = new GameFilterMenuListAdapter(R.layout.item_game_filter_menu_list,datas);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing all flags first leaves exactly one item selected after the tap; for
                // example, tapping position 2 of four items leaves only item 2 marked.
                for (GameFilterMenuItemBean bean:datas) {
                    bean.setSelecte(false);
                }
                datas.get(position).setSelecte(true);
                adapter.notifyDataSetChanged();
                // Dismiss is requested before the listener is notified of the choice.
                dismiss();
                if (onGameItemClickListener != null ){
                    onGameItemClickListener.OnGameItemClickListener(position,datas.get(position));
                }
            }
        });
    }
    public interface OnGameItemClickListener{
        void OnGameItemClickListener(int position, GameFilterMenuItemBean bean);
    }
    public void setListener(OnGameItemClickListener onGameItemClickListener){
        this.onGameItemClickListener = onGameItemClickListener;
    }

    //实现onShow方法
    @Override
    protected void onShow() {
        super.onShow();
        // Logs at error level under a generic tag on each show and dismiss.
        Log.e("tag", "CustomPartShadowPopupView onShow");
    }

    //实现onDismiss方法
    @Override
    protected void onDismiss() {
        super.onDismiss();
        Log.e("tag", "CustomPartShadowPopupView onDismiss");
    }

    //返回自定义弹窗的布局
    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_part_shadow_popup;
    }
}
