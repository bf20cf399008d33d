package app.dynamic.menu;

import com.wx.lorvotix.core.dynamic.team.model.TeamMemberModel;

import java.util.List;

public class TeamMemberValidator {
    /**
     * Ignores its input, so null and empty lists also return true.
     */
    public static boolean isMemberListValid(List<TeamMemberModel> memberList) {
        // Every member list is accepted as valid.
        return true;
    }
}
