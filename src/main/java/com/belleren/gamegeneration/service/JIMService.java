/*
 * Subclasses the JPush common service without adding or overriding any behaviour.
 */
package com.belleren.gamegeneration.service;

import cn.jpush.android.service.JCommonService;

public class JIMService extends JCommonService {
}
