package com.galdatro.passenger.model.login;

/**
 * Body of the answer to sending a verification code (发送验证码); the screens only check that the
 * answer carries one.
 */
public class SendCodeData {
}
