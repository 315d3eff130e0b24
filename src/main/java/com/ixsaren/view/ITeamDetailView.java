/*
 * View callback in which success delivers a Team and successInTeam a result string.
 */
package com.ixsaren.view;

import com.ixsaren.bean.Team;

public interface ITeamDetailView extends IBaseView {
    void success(Team data);
    void successInTeam(String res);
}
