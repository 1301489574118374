// Stand-in for the UC SDK's GameParamInfo class, not the real SDK: the game's ids, which the stand-in does not need.
package cn.uc.gamesdk.info;

public class GameParamInfo {
	public void setCpId(int cpId) {
	}

	public void setGameId(int gameId) {
	}

	public void setServerId(int serverId) {
	}
}
