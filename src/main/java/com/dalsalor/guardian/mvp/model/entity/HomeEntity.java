/*
 * Pairs one HomeDataResult.DataBean section with an int view type so that a list of sections can
 * be tagged per row. Two independent constant sets sit beside it: string keys such as "banner" or
 * "todayopen", and int TYPE_ codes. This class holds no mapping between the two sets, and several
 * keys, such as STRING_HERO_GAME or STRING_RICH_CAMP, have no matching int code.
 */
package com.dalsalor.guardian.mvp.model.entity;

public class HomeEntity {

    private HomeDataResult.DataBean data;
    /**
     * Starts at 0, which no TYPE_ constant uses, so an entity built with the no-argument
     * constructor and never given a type carries a value outside that set.
     */
    private int type = 0;

    public static final String STRING_BANNER = "banner";                       //Banner item
    public static final String STRING_ANOTHER_SPACE = "anotherspace";
    public static final String STRING_ADVERTISE = "advertise";                 //广告
    public static final String STRING_HIGHLY_SPEAK = "highlyspeak";            //编辑推荐
    public static final String STRING_POPULAR_NEW = "popularnew";              //热门新游
    public static final String STRING_MOST_PLAY = "mostplay";                  //最受欢迎
    public static final String STRING_TODAY_OPEN = "todayopen";                //今日开测
    public static final String STRING_NEW_GAME = "newgame";                    //最新游戏
    public static final String STRING_HERO_GAME = "herogame";
    public static final String STRING_LEGEN_GAME = "legendgame";
    public static final String STRING_HOT_TV_GAME = "hottvgame";               //热门TV
    public static final String STRING_THREE_KINGDOMS = "threekingdoms";

    public static final String STRING_GIRL_MOST = "girlmost";                  //女生最爱
    public static final String STRING_LOW_SPEND = "lowspend";                  //低充玩家
    public static final String STRING_MONTH_BEST = "monthbest";                //本月最佳
    public static final String STRING_YEAR_BEST = "yearbest";                  //年度最佳

    public static final String STRING_CARD_GAME = "cardgame";                  //卡牌游戏
    public static final String STRING_BT_GAME = "btgame";                      //BT版
    public static final String STRING_STRATEGYG_GAME = "strategygame";                //策略游戏
    public static final String STRING_RICH_CAMP = "richcamp";                  //土豪阵营


    /**
     * The TYPE_ codes cover 1 to 17 with each value used once. TYPE_BANNER, value 1, is declared
     * out of numeric order near the end, so check a new code against the whole block, not just the
     * last line, to avoid a clash.
     */
    public static final int TYPE_TOP_ENTER = 2;
    public static final int TYPE_POPULAR_NEW = 3;
    public static final int TYPE_TITLE = 4;//标题
    public static final int TYPE_MOST_PLAY = 5;
    public static final int TYPE_NEW_GAME = 6;
    public static final int TYPE_TODAY_OPEN = 7;
    public static final int TYPE_GIRL_MOST = 8;
    public static final int TYPE_LOW_SPEND = 9;
    public static final int TYPE_MONTH_BEST = 10;
    public static final int TYPE_STRATEGYG_GAME = 11;
    public static final int TYPE_CARD_GAME = 12;
    public static final int TYPE_HOT_TV = 13;
    public static final int TYPE_BUTTOM_ADS = 14;
    public static final int TYPE_DIVILER_LINE = 15;
    public static final int TYPE_VIDEO = 16;
    public static final int TYPE_BANNER = 1;
    public static final int TYPE_LIST = 17;

    /**
     * Leaves data null and type 0 until the setters run.
     */
    public HomeEntity() {
    }

    public HomeEntity(int type, HomeDataResult.DataBean data){
        this.data = data;
        this.type = type;
    }



    public HomeDataResult.DataBean getData() {
        return data;
    }

    public int getType() {
        return type;
    }

    public void setData(HomeDataResult.DataBean data) {
        this.data = data;
    }

    public void setType(int type) {
        this.type = type;
    }
}
