/*
 * Holds JavaScript snippets that the ad code passes to the Cocos bridge, plus mutable static state
 * shared between the game side and the ad side, such as pendingCommand. Most snippets start at
 * cc.find('Canvas'), walk named child nodes down to a component and call one of its methods. If a
 * node, component or method in the scene is renamed, the matching snippet fails when it is
 * evaluated.
 */
package main.org.cocos2dx.javascript.command;

public final class JsCommands {
    /**
     * The two literals are joined into one script. It stores the Canvas node in a variable, then
     * calls tools with a message on the soundMgr component of that node's 'start' child.
     */
    public static String greetingScript = "var node = cc.find('Canvas');" +
    "node.getChildByName('start').getComponent('soundMgr').tools('我来了')";
    // 广告加载失败
    public static String adRequestFailedScript = "cc.find('Canvas').getComponent('soundMgr').tools('广告请求失败，稍后再试')";
    public static boolean wuxingCallbackPending = false;
    public static String onState = "on";

    /**
     * The block game scripts share the path Canvas, block, game_background and the Game_background
     * component. RewardVideoAdHelper picks them for the BLOCK_ commands.
     */
    public static String blockRevivalScript = "cc.find('Canvas').getChildByName('block').getChildByName('game_background').getComponent('Game_background').fuhuochenggong()";
    public static String blockUpdateTileScript = "cc.find('Canvas').getChildByName('block').getChildByName('game_background').getComponent('Game_background').updateTile2()";
    /**
     * Same text as blockPropAltScript below; both call getProp on the block component.
     */
    public static String blockSaobaScript = "cc.find('Canvas').getChildByName('block').getChildByName('game_background').getComponent('Game_background').getProp()";
    public static String blockBombScript = "";

    public static String lbxBombScript = "";
    public static String blockPropAltScript = "cc.find('Canvas').getChildByName('block').getChildByName('game_background').getComponent('Game_background').getProp()";
    /**
     * The lbx scripts walk Canvas, lbx and Board to the lbxBoard component. The ad helper maps
     * LBX_HYH, LBX_FUHUO and LBX_MOFA to these three.
     */
    public static String lbxUpdateTileScript = "cc.find('Canvas').getChildByName('lbx').getChildByName('Board').getComponent('lbxBoard').updateTile()";
    public static String lbxRevivalScript = "cc.find('Canvas').getChildByName('lbx').getChildByName('Board').getComponent('lbxBoard').fuhuochenggong()";
    public static String lbxPropScript = "cc.find('Canvas').getChildByName('lbx').getChildByName('Board').getComponent('lbxBoard').getProp()";

    /**
     * The only russia reward script, reached through Canvas, russia, box and the gameMain
     * component. It is used for RUSSIA_FUHUO.
     */
    public static String russiaRevivalScript = "cc.find('Canvas').getChildByName('russia').getChildByName('box').getComponent('gameMain').fuhuochenggong()";

    // ********* 消灭星星 ****
    // 消灭星星复活
    public static String starRevivalScript = "cc.find('Canvas').getChildByName('star').getComponent('PopStar').fuhuochenggong()";
    // 消灭星星魔法棒
    public static String starMofaScript = "cc.find('Canvas').getChildByName('star').getComponent('PopStar').passRewardMofa()";
    /**
     * Like the two scripts above, these call PopStar on the star node itself, with no child node
     * in between. The ad helper maps STAR_HYH, STAR_HS and STAR_PRO to these three.
     */
    public static String starHyhScript = "cc.find('Canvas').getChildByName('star').getComponent('PopStar').passRewardHyh()";
    public static String starHsScript = "cc.find('Canvas').getChildByName('star').getComponent('PopStar').passRewardHs()";
    public static String starProScript = "cc.find('Canvas').getChildByName('star').getComponent('PopStar').randPro()";

    // 待执行的命令
    public static String pendingCommand = "";
    public static String adUnitId = "YOUR_AD_UNIT_ID";
    public static String bannerPositionId = "";
    public static String backPressedGame = "";

    public static String russiaTypeScript = "cc.find('Canvas').getChildByName('russia').getChildByName('box').getComponent('gameMain').gamestype()";
    /**
     * The pause scripts reuse each game's reward path but call showPause. russiaTypeScript above
     * calls gamestype on the russia component in the same way.
     */
    public static String blockPauseScript = "cc.find('Canvas').getChildByName('block').getChildByName('game_background').getComponent('Game_background').showPause()";
    public static String lbxPauseScript = "cc.find('Canvas').getChildByName('lbx').getChildByName('Board').getComponent('lbxBoard').showPause()";
    // 消灭星星暂停信息
    public static String starPauseScript = "cc.find('Canvas').getChildByName('star').getComponent('PopStar').showPause()";

    // 关闭复活信息
    public static String closeRevivalScript = "cc.find('Canvas').getComponent('soundMgr').closeFuhuo()";
    // 无视频广告信息
    public static String noVideoAdScript = "cc.find('Canvas').getComponent('soundMgr').tools('暂无视频广告，请稍后再试')";

}
