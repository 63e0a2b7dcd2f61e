CREATE TABLE customer_config (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	customer_id BIGINT,
	config_key VARCHAR(500),
	config_value VARCHAR(500)
) DEFAULT CHARSET=utf8mb4;
