package com.briladex.vic.baselibrary.mvp.model;

/**
 * Model基类接口
 */
public interface IBaseModel {
}
