/*
 * Maps each WeChat countdown tick to the seconds left: with time 5, ticks 0 to 5 become 5 down to
 * 0.
 */
package com.galdatro.passenger.pay.presenter;

import rx.functions.Func1;

/**
 * 微信倒数回调接口
 */
class WxCountdownMapper implements Func1<Long, Long> {

    final int time;
    final PayPresenter presenter;

    WxCountdownMapper(PayPresenter presenter, int time) {
        this.presenter = presenter;
        this.time = time;
    }

    @Override
    public Long call(Long value) {
        return time - value;
    }

}
