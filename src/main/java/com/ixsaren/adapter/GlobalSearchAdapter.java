/*
 * Shows mixed global-search results in one list, choosing one of three row layouts from each
 * result's type code: project rows, team rows and news rows. getItemViewType translates the code
 * and getViewTypeCount tells the list how many recycling pools to keep. getView then inflates or
 * reuses the matching holder and binds fields from the result's wrapped Global object. Images come
 * from a fixed server prefix plus a relative path read from that object.
 */
package com.ixsaren.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixsaren.R;
import com.ixsaren.bean.Global;
import com.ixsaren.bean.GlobalSearch;
import com.ixsaren.util.ImageLoaderUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class GlobalSearchAdapter extends BaseAdapter{
    private Context context;

    private List<GlobalSearch> datas = new ArrayList<>();

    private LayoutInflater inflater;


    /**
     * View type values handed to the list. They must stay distinct and lie between 0 and
     * getViewTypeCount() - 1, because ListView indexes its recycled-view pools by them.
     */
    private static final int PM = 0;
    private static final int TEAM = 1;
    private static final int NEWS = 2;

    public GlobalSearchAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Stores the caller's list itself, without copying or notifying, so call notifyDataSetChanged
     * afterwards. A null list makes getCount throw.
     */
    public void setList(List<GlobalSearch> list) {
        this.datas = list;
    }

    /**
     * The row's type code from GlobalSearch.getType() picks the layout. Code 7
     * maps to PM, code 2 to TEAM, and codes 1 and 3 to 6 to NEWS. Any other code returns -1, and
     * getView then binds nothing for it.
     */
    @Override
    public int getItemViewType(int position) {
        int itemType = -1;
        switch (datas.get(position).getType()) {
            case 7:
                itemType = PM;
                break;
            case 2:
                itemType = TEAM;
                break;
            case 1:
            case 3:
            case 4:
            case 5:
            case 6:
                itemType = NEWS;
                break;

        }
        return itemType;
    }

    /**
     * Must equal the number of distinct values getItemViewType returns for bound rows, which are
     * PM, TEAM and NEWS.
     */
    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        GlobalSearch searchBean = datas.get(i);
        // Every branch reads from this same Global object; the row type decides which of its
        // fields are shown.
        Global bean = searchBean.getObject();

        View v = view;
        // The list only passes back a recycled view created for this same type, so each branch can
        // cast the tag to its own holder class.
        int type = getItemViewType(i);

        switch (type) {
            case PM:
                ViewHolderPM holder = null;
                if (view == null) {
                    // Uses the same pm_item layout and view ids as PmAdapter, so project rows look
                    // the same in both lists.
                    view = inflater.inflate(R.layout.pm_item, null);
                    holder = new ViewHolderPM(view);
                    view.setTag(holder);
                } else {
                    holder = (ViewHolderPM) view.getTag();
                }

                ImageLoader.getInstance().displayImage("http://www.server.example:8080" + bean.getPimg(), holder.iv_icon, ImageLoaderUtils.getInstance().initOptions());

                holder.tv_title.setText(bean.getPname());
                holder.tv_teamname.setText(bean.getGroupname());
                holder.tv_date.setText(bean.getOpat());
                holder.tv_status.setText(bean.getPstatus_name());
                // Counts get the suffix 人 (people) and the score gets %, so a score of 60 shows as
                // "60%".
                holder.tv_count.setText(bean.getPnum() + "人");
                holder.tv_jindu.setText(bean.getScore() + "%");
                holder.tv_baomingcount.setText(bean.getSign_num() + "人");
                v = view;
                break;
            case TEAM:
                ViewHolderTeam teamHolder = null;
                if (view == null) {
                    view = inflater.inflate(R.layout.team_item, null);
                    teamHolder = new ViewHolderTeam(view);
                    view.setTag(teamHolder);
                } else {
                    teamHolder = (ViewHolderTeam) view.getTag();
                }

                ImageLoader.getInstance().displayImage("http://www.server.example:8080" + bean.getPimg(), teamHolder.iv_icon, ImageLoaderUtils.getInstance().initOptions());

                // Team rows use the group name as the title. The count and the duration are each
                // prefixed with a fixed label meaning team size and service time.
                teamHolder.tv_title.setText(bean.getGroupname());

                teamHolder.tv_teamcount.setText("团队人数：" + bean.getPnum());

                teamHolder.tv_servicetime.setText("服务时长：" + bean.getServicetime());

                // INVISIBLE hides the top marker but keeps its space in the row.
                teamHolder.iv_top.setVisibility(View.INVISIBLE);


                v = view;
                break;

            case NEWS:
                ViewHolderNews newsHolder = null;
                if (view == null) {
                    // News rows cover codes 1 and 3 to 6; a result with type 4, for example, lands
                    // here and shows its title, author and date.
                    view = inflater.inflate(R.layout.todaypaopu_fragment_item, null);
                    newsHolder = new ViewHolderNews(view);
                    view.setTag(newsHolder);
                } else {
                    newsHolder = (ViewHolderNews) view.getTag();
                }

                ImageLoader.getInstance().displayImage("http://www.server.example:8080" + bean.getPicurl(), newsHolder.iv_icon, ImageLoaderUtils.getInstance().initOptions());

                newsHolder.tv_title.setText(bean.getTitle());

                newsHolder.tv_laiyuan.setText(bean.getAuthor());

                newsHolder.tv_date.setText(bean.getOpat());
                v = view;
                break;
        }


        return v;
    }

    /**
     * Caches the four views of a news row so that rebinding skips findViewById.
     */
    class ViewHolderNews {
        public ImageView iv_icon;
        public TextView tv_title;
        public TextView tv_laiyuan;
        public TextView tv_date;

        public ViewHolderNews(View view) {
            iv_icon = (ImageView) view.findViewById(R.id.today_item_iv_icon);
            tv_title = (TextView) view.findViewById(R.id.today_item_tv_title);
            tv_laiyuan = (TextView) view.findViewById(R.id.today_item_tv_laiyuan);
            tv_date = (TextView) view.findViewById(R.id.today_item_tv_date);
        }
    }

    /**
     * The icon is cast to CircleImageView, so team_item must declare that view class under
     * team_item_iv_icon or the cast throws.
     */
    class ViewHolderTeam {
        public CircleImageView iv_icon;
        public TextView tv_title;
        public TextView tv_teamcount;
        public TextView tv_servicetime;
        public ImageView iv_top;

        public ViewHolderTeam(View view) {
            iv_icon = (CircleImageView) view.findViewById(R.id.team_item_iv_icon);
            tv_title = (TextView) view.findViewById(R.id.team_item_tv_title);
            tv_teamcount = (TextView) view.findViewById(R.id.team_item_tv_teamcount);
            tv_servicetime = (TextView) view.findViewById(R.id.team_item_tv_servicetime);
            iv_top = (ImageView) view.findViewById(R.id.team_item_iv_top);
        }
    }

    /**
     * In this project-row holder, tv_teamname is found by the id pm_item_tv_pmname and shows the
     * group name.
     */
    class ViewHolderPM {
        public ImageView iv_icon;
        public TextView tv_title;
        public TextView tv_teamname;
        public TextView tv_count;
        public TextView tv_baomingcount;
        public TextView tv_status;
        public TextView tv_jindu;
        public TextView tv_date;
        public TextView tv_line;

        public ViewHolderPM(View view) {
            iv_icon = (ImageView) view.findViewById(R.id.pm_item_iv_icon);
            tv_title = (TextView) view.findViewById(R.id.pm_item_tv_title);
            tv_teamname = (TextView) view.findViewById(R.id.pm_item_tv_pmname);
            tv_count = (TextView) view.findViewById(R.id.pm_item_tv_count);
            tv_baomingcount = (TextView) view.findViewById(R.id.pm_item_tv_baomingcount);
            tv_status = (TextView) view.findViewById(R.id.pm_item_tv_status);
            tv_jindu = (TextView) view.findViewById(R.id.pm_item_tv_jindu);
            tv_date = (TextView) view.findViewById(R.id.pm_item_tv_date);
            tv_line = (TextView) view.findViewById(R.id.pm_item_tv_line);
        }
    }

}
