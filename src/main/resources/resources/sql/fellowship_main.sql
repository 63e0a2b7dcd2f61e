CREATE TABLE fellowship_main (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	fellowship_main_id BIGINT,
	fellowship_main_name VARCHAR(500),
	fellowship_main_summary TEXT,
	fellowship_main_pic_url VARCHAR(500),
	ad_position_id BIGINT,
	start_time VARCHAR(30),
	end_time VARCHAR(30),
	create_time VARCHAR(30),
	is_valid INT DEFAULT 1,
	UNIQUE KEY uk_fellowship_main_id (fellowship_main_id)
) DEFAULT CHARSET=utf8mb4;
