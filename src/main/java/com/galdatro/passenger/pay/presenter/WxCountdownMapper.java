package com.galdatro.passenger.pay.presenter;

import g.c.o;

/**
 * 微信倒数回调接口
 */
class WxCountdownMapper implements o<Long, Long> {

    final int time;
    final PayPresenter presenter;

    WxCountdownMapper(PayPresenter presenter, int time) {
        this.presenter = presenter;
        this.time = time;
    }

    @Override
    public Long call(Long value) {
        // Same countdown as CountdownMapper, e.g. time 5 and tick 2 gives 3.
        return time - value;
    }

}
