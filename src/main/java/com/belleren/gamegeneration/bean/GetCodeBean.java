package com.belleren.gamegeneration.bean;

/**
 * 获取验证码返回值对应实体类（返回内容不读取）
 */

public class GetCodeBean {
}
