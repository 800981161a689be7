package com.galtetor.sportstacticboard.fragment;

import android.support.v4.app.h;

import b.a.d_2;

/**
 * Base fragment that exposes one lifecycle subject for event bus subscriptions.
 */
public class RxFragment extends h {

    private b.a.b.a_2 disposables = new b.a.b.a_2();
    private b.a.i.a_2<Boolean> visibilitySubject = b.a.i.a_2.b();

    /**
     * Returns the same subject on every call.
     */
    public d_2<Boolean> getSubject() {
        return visibilitySubject;
    }

    // 구독자에게 생명주기 신호를 보낸 뒤 상위 구현을 호출한다.
    @Override
    public void d() {
        visibilitySubject.a(Boolean.TRUE);
        super.d();
    }

    // 보관 중인 구독을 해제한 뒤 상위 구현을 호출한다.
    @Override
    public void g() {
        disposables.dispose();
        super.g();
    }
}
