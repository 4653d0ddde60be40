/*
 * Lets a listener update its toolbar with a team name and league season.
 */
package com.sylalix.mobile.cricket.summarybean;

public interface ToolBar_name_update {

    void SetToolBarName(String teamName, String leagueSeason);
}
