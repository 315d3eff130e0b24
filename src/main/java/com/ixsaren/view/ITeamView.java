/*
 * View callback that receives a TeamBean on a successful load.
 */
package com.ixsaren.view;

import com.ixsaren.bean.TeamBean;

public interface ITeamView extends IBaseView {
    void success(TeamBean data);
}
