package com.peltavex.teamup.domain.notification

enum class NotiDeleteType {
    ALL,    //모든 노티 삭제
    READ    //읽은 노티만 삭제
}
