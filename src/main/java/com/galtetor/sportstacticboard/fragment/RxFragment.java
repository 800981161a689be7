package com.galtetor.sportstacticboard.fragment;

import android.support.v4.app.Fragment;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

/**
 * Base fragment that exposes one lifecycle subject for event bus subscriptions.
 */
public class RxFragment extends Fragment {

    private CompositeDisposable disposables = new CompositeDisposable();
    private PublishSubject<Boolean> destroyViewSubject = PublishSubject.create();

    /**
     * Returns the same subject on every call.
     */
    public Observable<Boolean> getSubject() {
        return destroyViewSubject;
    }

    // 구독자에게 생명주기 신호를 보낸 뒤 상위 구현을 호출한다.
    @Override
    public void onDestroyView() {
        destroyViewSubject.onNext(Boolean.TRUE);
        super.onDestroyView();
    }

    // 보관 중인 구독을 해제한 뒤 상위 구현을 호출한다.
    @Override
    public void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }
}
