/*
 * Callback that passes a reaction list and the current user's reaction to a popup.
 */
package com.sylalix.mobile.community.interfaces;

import com.sylalix.mobile.community.model.Reaction;
import com.sylalix.mobile.community.model.You;

import java.util.List;

public interface ReactionUpdate {

    void updateReactionPopup(List<Reaction> reactions, You you);
}
