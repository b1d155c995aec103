package com.belleren.gamegeneration.bean;

import java.io.Serializable;

/**
 * 游戏段位类，与GameRankDetailsBean同一结构（订单的levelList和段位列表用此名）
 */

public class GameRankInfoBean extends GameRankDetailsBean implements Serializable {
}
