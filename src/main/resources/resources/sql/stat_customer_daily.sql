CREATE TABLE stat_customer_daily (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	stat_year VARCHAR(255),
	stat_month VARCHAR(255),
	stat_day VARCHAR(255),
	allin_regist BIGINT,
	allin_auth BIGINT,
	allin_check_email BIGINT,
	caos_regist BIGINT,
	caos_unite_allin BIGINT,
	caos_pay BIGINT,
	caos_alipay BIGINT,
	caos_lingpay BIGINT,
	caos_check_email BIGINT,
	allin_regist_total BIGINT,
	allin_auth_total BIGINT,
	caos_regist_total BIGINT,
	create_time DATETIME DEFAULT NOW()
) DEFAULT CHARSET=utf8mb4;
